/*
 * A Row whose isSelectable returns true and isHeader returns false, with separate code, label and
 * text fields. The copy constructor copies all three references into a new row, so setter calls on
 * the copy leave the source unchanged. Unlike Basket, setting the label here does not touch the
 * text that getText returns.
 */
package nl.obbetix.custom.checkout.model;

public final class SimpleRow implements Row
{
    private String code;
    private String label;
    private String text;
    
    public SimpleRow()
    {
    }
    
    public SimpleRow( SimpleRow row )
    {
        code = row.code;
        label = row.label;
        text = row.text;
    }
    
    public final String getCode()
    {
        return code;
    }
    
    public final void setCode( String value )
    {
        code = value;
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
        return false;
    }
    
    @Override
    public final boolean isSelectable()
    {
        return true;
    }
    
    @Override
    public final String getText()
    {
        return text;
    }
    
}
