/*
 * Holds a label, a first name, a last name and a country, each stored as the String passed in,
 * with no checks or trimming. Every field starts null, so each getter returns null until its
 * setter runs, and a setter given null stores null.
 */
package nl.obbetix.custom.checkout.model;

public final class Address
{
    private String label;
    private String firstName;
    private String lastName;
    private String country;
    
    public final String getLabel()
    {
        return label;
    }
    
    public final void setLabel( String value )
    {
        label = value;
    }
    
    public final String getFirstName()
    {
        return firstName;
    }
    
    public final void setFirstName( String value )
    {
        firstName = value;
    }
    
    public final String getLastName()
    {
        return lastName;
    }
    
    public final void setLastName( String value )
    {
        lastName = value;
    }
    
    public final void setCountry( String value )
    {
        country = value;
    }
}
