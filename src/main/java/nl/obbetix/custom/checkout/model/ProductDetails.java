package nl.obbetix.custom.checkout.model;

/**
 * Every field starts as an empty string rather than null, so a new instance can be read and
 * concatenated safely. Setters can still store null.
 */
public final class ProductDetails
{
    /**
     * Fields are package-private, so code in this package can bypass the setters.
     */
    String code = "";
    String name = "";
    String color = "";
    String size = "";
    String material = "";
    String weight = "";
    String origin = "";
    String remarks = "";
    
    public final String getCode()
    {
        return code;
    }
    
    public final void setCode( String code )
    {
        this.code = code;
    }
    
    public final String getName()
    {
        return name;
    }
    
    public final void setName( String name )
    {
        this.name = name;
    }
    
    public final String getColor()
    {
        return color;
    }
    
    public final void setColor( String color )
    {
        this.color = color;
    }
    
    public final String getSize()
    {
        return size;
    }
    
    public final void setSize( String size )
    {
        this.size = size;
    }
    
    public final String getMaterial()
    {
        return material;
    }
    
    public final void setMaterial( String material )
    {
        this.material = material;
    }
    
    public final String getWeight()
    {
        return weight;
    }
    
    public final void setWeight( String weight )
    {
        this.weight = weight;
    }
    
    public final String getOrigin()
    {
        return origin;
    }
    
    public final void setOrigin( String origin )
    {
        this.origin = origin;
    }
    
    public final String getRemarks()
    {
        return remarks;
    }
    
    public final void setRemarks( String remarks )
    {
        this.remarks = remarks;
    }
}
