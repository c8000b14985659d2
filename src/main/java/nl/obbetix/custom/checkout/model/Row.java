/*
 * Shared list-entry contract: text plus flags that tell headers and selectable rows apart.
 */
package nl.obbetix.custom.checkout.model;

public interface Row
{
    public abstract void setText( String s );
    
    public abstract boolean isHeader();
    
    public abstract boolean isSelectable();
    
    public abstract String getText();
}
