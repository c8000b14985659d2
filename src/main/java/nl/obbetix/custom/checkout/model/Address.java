package nl.obbetix.custom.checkout.model;

/**
 * Address parts kept as plain text. Country can be set but this class has no getter for it.
 */
public final class Address
{
    private String street;
    private String city;
    private String zip;
    private String country;
    
    public final String getStreet()
    {
        return street;
    }
    
    public final void setStreet( String value )
    {
        street = value;
    }
    
    public final String getCity()
    {
        return city;
    }
    
    public final void setCity( String value )
    {
        city = value;
    }
    
    public final String getZip()
    {
        return zip;
    }
    
    public final void setZip( String value )
    {
        zip = value;
    }
    
    public final void setCountry( String value )
    {
        country = value;
    }
}
