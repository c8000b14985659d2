/*
 * Holds a success flag and a list of groups, where each group is an ArrayList of ProductDetails.
 * getDetails(g, i) reads item i of group g, so getDetails(1, 0) returns the first item of the
 * second group; an index out of range in either list throws IndexOutOfBoundsException.
 */
package nl.obbetix.custom.checkout.model;

import java.util.ArrayList;

public final class GroupedResult
{
    ArrayList groups;
    /**
     * A Boolean object that starts null, so getSuccess returns null until setSuccess runs, and
     * unboxing that null to boolean throws NullPointerException.
     */
    Boolean success;
    
    public GroupedResult()
    {
        groups = new ArrayList();
    }
    
    public final Boolean getSuccess()
    {
        return success;
    }
    
    public final ArrayList getGroup( int pos )
    {
        return (ArrayList) groups.get( pos );
    }
    
    public final ProductDetails getDetails( int pos1, int pos2 )
    {
        return (ProductDetails) ((ArrayList) groups.get( pos1 ))
            .get( pos2 );
    }
    
    public final void setSuccess( Boolean value )
    {
        success = value;
    }
    
    public final void addGroup( ArrayList group )
    {
        groups.add( group );
    }
    
    public final int getGroupCount()
    {
        return groups.size();
    }
}
