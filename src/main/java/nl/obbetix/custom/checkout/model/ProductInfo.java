package nl.obbetix.custom.checkout.model;

/**
 * Holds one product's fields. Every value, including price and stock, is kept as the String given,
 * with no parsing or checks.
 */
public final class ProductInfo
{
    /**
     * Fields are package-private, so code in this package can read and write them without going
     * through the setters.
     */
    String id;
    String name;
    String price;
    String description;
    String imageUrl;
    String brand;
    String color;
    String size;
    String stock;
    
    /**
     * Leaves every field null until a setter runs.
     */
    public ProductInfo()
    {
    }
    
    /**
     * Arguments are stored in order. Swapping two String arguments still compiles but puts values
     * in the wrong fields.
     */
    public ProductInfo( String id, String name, String price,
        String description, String imageUrl, String brand,
        String color, String size, String stock )
    {
        this.id = id;
        this.name = name;
        this.price = price;
        this.description = description;
        this.imageUrl = imageUrl;
        this.brand = brand;
        this.color = color;
        this.size = size;
        this.stock = stock;
    }
    
    public final String getId()
    {
        return id;
    }
    
    public final void setId( String id )
    {
        this.id = id;
    }
    
    public final String getName()
    {
        return name;
    }
    
    public final void setName( String name )
    {
        this.name = name;
    }
    
    public final String getPrice()
    {
        return price;
    }
    
    public final void setPrice( String price )
    {
        this.price = price;
    }
    
    public final String getDescription()
    {
        return description;
    }
    
    public final void setDescription( String description )
    {
        this.description = description;
    }
    
    public final String getImageUrl()
    {
        return imageUrl;
    }
    
    public final void setImageUrl( String imageUrl )
    {
        this.imageUrl = imageUrl;
    }
    
    public final String getBrand()
    {
        return brand;
    }
    
    public final void setBrand( String brand )
    {
        this.brand = brand;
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
    
    public final String getStock()
    {
        return stock;
    }
    
    public final void setStock( String stock )
    {
        this.stock = stock;
    }
}
