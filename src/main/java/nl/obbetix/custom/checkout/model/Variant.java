/*
 * Holds one variant's sku, name, amount, default time, note, stock, quantity and enabled flag.
 * Unlike ProductOption, enabled here has a setter, so isEnabled returns whatever was last set,
 * false by default. ProductSyncTask checks each variant's getQuantity against 6 when an option's
 * count is not above 1.
 */
package nl.obbetix.custom.checkout.model;

/**
 * An ungrouped Choice: isGrouped is false. getTitle returns name, getCode returns sku, and
 * getAmount returns amount.
 */
public final class Variant implements Choice
{
    private String sku;
    private String name;
    /**
     * Amount is kept as text and returned by getAmount exactly as set.
     */
    private String amount;
    private String defaultTime;
    private String note;
    /**
     * stock and quantity are plain ints that start at 0; their setters store any value, negative
     * included, with no range check.
     */
    private int stock;
    private int quantity;
    private boolean enabled;
    
    public final String getSku()
    {
        return sku;
    }
    
    public final void setSku( String value )
    {
        sku = value;
    }
    
    public final void setEnabled( boolean value )
    {
        enabled = value;
    }
    
    public final void setQuantity( int value )
    {
        quantity = value;
    }
    
    public final String getName()
    {
        return name;
    }
    
    public final void setName( String value )
    {
        name = value;
    }
    
    public final void setStock( int value )
    {
        stock = value;
    }
    
    public final int getQuantity()
    {
        return quantity;
    }
    
    public final void setAmount( String value )
    {
        amount = value;
    }
    
    public final void setDefaultTime( String value )
    {
        defaultTime = value;
    }
    
    public final int getStock()
    {
        return stock;
    }
    
    public final void setNote( String value )
    {
        note = value;
    }
    
    @Override
    public final boolean isGrouped()
    {
        return false;
    }
    
    @Override
    public final String getTitle()
    {
        return name;
    }
    
    @Override
    public final String getNote()
    {
        return note;
    }
    
    @Override
    public final String getAmount()
    {
        return amount;
    }
    
    @Override
    public final String getCode()
    {
        return sku;
    }
    
    @Override
    public final boolean isEnabled()
    {
        return enabled;
    }
    
    @Override
    public final String getDefaultTime()
    {
        return defaultTime;
    }
    
}
