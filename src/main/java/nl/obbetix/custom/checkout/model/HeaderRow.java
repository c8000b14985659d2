/*
 * A Row whose isHeader returns true and isSelectable returns false, carrying a label and a text.
 * getValue/setValue and getText/setText read and write the same text field, so a value set through
 * either pair is visible through the other.
 */
package nl.obbetix.custom.checkout.model;

public final class HeaderRow implements Row
{
    private String label;
    private String text;
    
    public final String getValue()
    {
        return text;
    }
    
    public final void setValue( String value )
    {
        text = value;
    }
    
    public final String getLabel()
    {
        return label;
    }
    
    public final void setLabel( String value )
    {
        label = value;
    }
    
    @Override
    public final void setText( String value )
    {
        text = value;
    }
    
    @Override
    public final boolean isHeader()
    {
        return true;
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
