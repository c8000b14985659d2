/*
 * Holds one product's id, name, date and five time values (from, to, arrival, departure,
 * preferred), all as text with no parsing or checks. GroupedResult keeps these in its groups.
 * Every field starts as the empty string rather than null, so a getter returns "" until its setter
 * runs.
 */
package nl.obbetix.custom.checkout.model;

public final class ProductDetails
{
    /**
     * Fields have package access, so code in this package can read or write them directly,
     * bypassing the setters. A setter given null stores null, after which its getter returns null
     * instead of "".
     */
    String productId = "";
    String name = "";
    String date = "";
    String fromTime = "";
    String toTime = "";
    String arrivalTime = "";
    String departureTime = "";
    String preferredTime = "";
    
    public final String getProductId()
    {
        return productId;
    }
    
    public final void setProductId( String productId )
    {
        this.productId = productId;
    }
    
    public final String getName()
    {
        return name;
    }
    
    public final void setName( String name )
    {
        this.name = name;
    }
    
    public final String getDate()
    {
        return date;
    }
    
    public final void setDate( String date )
    {
        this.date = date;
    }
    
    public final String getFromTime()
    {
        return fromTime;
    }
    
    public final void setFromTime( String fromTime )
    {
        this.fromTime = fromTime;
    }
    
    public final String getToTime()
    {
        return toTime;
    }
    
    public final void setToTime( String toTime )
    {
        this.toTime = toTime;
    }
    
    public final String getArrivalTime()
    {
        return arrivalTime;
    }
    
    public final void setArrivalTime( String arrivalTime )
    {
        this.arrivalTime = arrivalTime;
    }
    
    public final String getDepartureTime()
    {
        return departureTime;
    }
    
    public final void setDepartureTime( String departureTime )
    {
        this.departureTime = departureTime;
    }
    
    public final String getPreferredTime()
    {
        return preferredTime;
    }
    
    public final void setPreferredTime( String preferredTime )
    {
        this.preferredTime = preferredTime;
    }
}
