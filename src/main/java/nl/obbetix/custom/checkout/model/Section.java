/*
 * Holds a title, a subtitle and a public items list. The constructor used fixes hasItems: only the
 * three-argument constructor sets it true, even when the list it gets is null or empty; the other
 * two set items to null and hasItems false. Assigning items directly later does not change
 * hasItems.
 */
package nl.obbetix.custom.checkout.model;

import java.util.ArrayList;

public final class Section
{
    private String title;
    private String subtitle;
    private boolean hasItems;
    public ArrayList items;
    
    public Section()
    {
        items = null;
        hasItems = false;
    }
    
    public Section( String title, String subtitle )
    {
        items = null;
        this.title = title;
        this.subtitle = subtitle;
        hasItems = false;
    }
    
    public Section( String title, String subtitle, ArrayList items )
    {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        hasItems = true;
    }
    
    public final String getSubtitle()
    {
        return subtitle;
    }
    
    public final String getTitle()
    {
        return title;
    }
    
    public final boolean hasItems()
    {
        return hasItems;
    }
}
