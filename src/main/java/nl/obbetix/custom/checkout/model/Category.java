/*
 * Holds a category's id, name and product list. products starts null until setProducts runs;
 * CategoryFilterTask fills it from a server reply and treats a null or empty list as a category
 * with no products.
 */
package nl.obbetix.custom.checkout.model;

import java.util.ArrayList;

public final class Category
{
    private String id;
    private String name;
    private ArrayList products = null;
    
    public final String getName()
    {
        return name;
    }
    
    public final void setName( String name )
    {
        this.name = name;
    }
    
    public final void setProducts( ArrayList products )
    {
        this.products = products;
    }
    
    public final String getId()
    {
        return id;
    }
    
    public final void setId( String id )
    {
        this.id = id;
    }
    
    public final ArrayList getProducts()
    {
        return products;
    }
}
