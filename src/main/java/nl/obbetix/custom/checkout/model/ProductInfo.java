/*
 * Carries nine text fields: first and last name, gender, email, phone, street, city, zip code and
 * country. They can be filled all at once through the nine-argument constructor or one at a time
 * through the setters. With the no-argument constructor every field starts null, so each getter
 * returns null until its setter runs.
 */
package nl.obbetix.custom.checkout.model;

/**
 * Holds one product's fields. Every value, including gender and country, is kept as the String given,
 * with no parsing or checks.
 */
public final class ProductInfo
{
    /**
     * These fields have package access, so other classes in this package can read or write them
     * without using the setters.
     */
    String firstName;
    String lastName;
    String gender;
    String email;
    String phone;
    String street;
    String city;
    String zipCode;
    String country;
    
    public ProductInfo()
    {
    }
    
    /**
     * All nine arguments are Strings taken in a fixed order, so swapping two of them, for example
     * city and zipCode, still compiles and puts each value in the other's field.
     */
    public ProductInfo( String firstName, String lastName, String gender,
        String email, String phone, String street,
        String city, String zipCode, String country )
    {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.email = email;
        this.phone = phone;
        this.street = street;
        this.city = city;
        this.zipCode = zipCode;
        this.country = country;
    }
    
    public final String getFirstName()
    {
        return firstName;
    }
    
    public final void setFirstName( String firstName )
    {
        this.firstName = firstName;
    }
    
    public final String getLastName()
    {
        return lastName;
    }
    
    public final void setLastName( String lastName )
    {
        this.lastName = lastName;
    }
    
    public final String getGender()
    {
        return gender;
    }
    
    public final void setGender( String gender )
    {
        this.gender = gender;
    }
    
    public final String getEmail()
    {
        return email;
    }
    
    public final void setEmail( String email )
    {
        this.email = email;
    }
    
    public final String getPhone()
    {
        return phone;
    }
    
    public final void setPhone( String phone )
    {
        this.phone = phone;
    }
    
    public final String getStreet()
    {
        return street;
    }
    
    public final void setStreet( String street )
    {
        this.street = street;
    }
    
    public final String getCity()
    {
        return city;
    }
    
    public final void setCity( String city )
    {
        this.city = city;
    }
    
    public final String getZipCode()
    {
        return zipCode;
    }
    
    public final void setZipCode( String zipCode )
    {
        this.zipCode = zipCode;
    }
    
    public final String getCountry()
    {
        return country;
    }
    
    public final void setCountry( String country )
    {
        this.country = country;
    }
}
