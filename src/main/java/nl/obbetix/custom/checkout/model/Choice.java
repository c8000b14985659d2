/*
 * Read-only view shared by ProductOption, where isGrouped is true, and Variant, where it is false;
 * amount and default time are text.
 */
package nl.obbetix.custom.checkout.model;

public interface Choice
{
    public abstract boolean isGrouped();
    
    public abstract String getTitle();
    
    public abstract String getNote();
    
    public abstract String getAmount();
    
    public abstract String getCode();
    
    public abstract boolean isEnabled();
    
    public abstract String getDefaultTime();
}
