/*
 * A Row that is never a header and never selectable, holding a quantity, a text and two ordered
 * String lists, items and options. setLabel and setText write the same text field, and getLabel
 * and getText read it, so the two pairs always agree.
 */
package nl.obbetix.custom.checkout.model;

import java.util.ArrayList;

public final class Basket implements Row
{
    private int quantity = 0;
    private String text;
    private ArrayList items;
    private ArrayList options;
    
    public Basket()
    {
        items = new ArrayList();
        options = new ArrayList();
    }
    
    /**
     * The items and options are copied into new lists, so adding to the copy's lists leaves the
     * source basket's lists unchanged; the String elements themselves are shared.
     */
    public Basket( Basket basket )
    {
        items = new ArrayList( basket.items );
        options = new ArrayList( basket.options );
        quantity = basket.quantity;
        text = basket.text;
    }
    
    public final int getQuantity()
    {
        return quantity;
    }
    
    public final void setQuantity( int value )
    {
        quantity = value;
    }
    
    public final void setLabel( String value )
    {
        text = value;
    }
    
    public final String getLabel()
    {
        return text;
    }
    
    /**
     * Casts the stored element to String; a pos outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public final String getItem( int pos )
    {
        return (String) items.get( pos );
    }
    
    public final void addItem( String s )
    {
        items.add( s );
    }
    
    public final String getOption( int pos )
    {
        return (String) options.get( pos );
    }
    
    /**
     * Returns the live list rather than a copy, so changes made through it show up in this basket
     * without going through addOption.
     */
    public final ArrayList getOptions()
    {
        return options;
    }
    
    public final void addOption( String s )
    {
        options.add( s );
    }
    
    @Override
    public final void setText( String value )
    {
        text = value;
    }
    
    @Override
    public final boolean isHeader()
    {
        return false;
    }
    
    @Override
    public final boolean isSelectable()
    {
        return false;
    }
    
    @Override
    public final String getText()
    {
        return text;
    }
    
}
