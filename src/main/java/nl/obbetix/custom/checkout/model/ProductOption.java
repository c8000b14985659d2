/*
 * A grouped Choice carrying a sku, a name, an amount, a default time, a note, a text count, a list
 * of variants and a list of collection rows. ProductSyncTask parses a server reply into one of
 * these and reads its count and variants to decide a selected flag, which it then stores on the
 * matching entry of the shared product-option list.
 */
package nl.obbetix.custom.checkout.model;

import java.util.ArrayList;

/**
 * A grouped Choice. getTitle returns name, getCode returns sku, and getAmount returns
 * amount.
 */
public final class ProductOption implements Choice
{
    private String sku;
    private String name;
    private String amount;
    private String defaultTime;
    /**
     * Count is kept as text. ProductSyncTask parses it with Integer.parseInt, so a non-numeric
     * value makes that parse throw.
     */
    private String count;
    private ArrayList variants;
    private String note;
    /**
     * No method in this class changes enabled, so isEnabled returns false for every ProductOption.
     */
    private boolean enabled = false;
    /**
     * Starts false; ProductSyncTask overwrites it on each sync that reaches the selection step,
     * which can also turn a true flag back to false.
     */
    private boolean selected = false;
    /**
     * The arrangement's contents as Row items (headers, items and choices), shown on the
     * collection list.
     */
    private ArrayList collectionItems = new ArrayList();
    
    public final void setSku( String value )
    {
        sku = value;
    }
    
    /**
     * Stores the given list itself, not a copy. variants starts null, so getVariants returns null
     * until this runs; ProductSyncTask's iterator call on a null list throws, and its catch then
     * leaves the flag unchanged.
     */
    public final void setVariants( ArrayList value )
    {
        variants = value;
    }
    
    public final void setSelected( boolean value )
    {
        selected = value;
    }
    
    public final boolean isSelected()
    {
        return selected;
    }
    
    public final String getSku()
    {
        return sku;
    }
    
    public final void setName( String value )
    {
        name = value;
    }
    
    public final String getName()
    {
        return name;
    }
    
    public final void setAmount( String value )
    {
        amount = value;
    }
    
    public final void setDefaultTime( String value )
    {
        defaultTime = value;
    }
    
    public final String getCount()
    {
        return count;
    }
    
    public final void setCount( String value )
    {
        count = value;
    }
    
    public final ArrayList getCollectionItems()
    {
        return collectionItems;
    }
    
    /**
     * Replaces the initial empty list; passing null makes getCollectionItems return null.
     */
    public final void setCollectionItems( ArrayList value )
    {
        collectionItems = value;
    }
    
    public final ArrayList getVariants()
    {
        return variants;
    }
    
    public final void setNote( String value )
    {
        note = value;
    }
    
    @Override
    public final boolean isGrouped()
    {
        return true;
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
