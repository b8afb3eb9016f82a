/*
 * The pool access list of a template: its entries are AssignedPool[index] pages, named and
 * numbered as AssignedPool does.
 */
package vmis.utility.sethelpers;

import vmis.exceptions.VMISInvalidIndexException;
import vmis.utility.TMA_helper;

public class PoolAccess
{
    // TMA string: pools may be added
    //
    public static String getTMAString()
    {
        return TMA_helper.getTMAString(true, false, false, true);
    }

    public static String getNodeName()
    {
        return "Pool access";
    }

    public static String getChildName()
    {
        return "AssignedPool";
    }

    public static String getChildPrefixString()
    {
        return AssignedPool.PREFIX;
    }

    public static int Child_convertDisplayToIndex(String display)
                          throws VMISInvalidIndexException
    {
        return AssignedPool.convertDisplayToIndex(display);
    }

    public static String Child_convertIndexToDisplay(int index)
    {
        try
        {
            return AssignedPool.convertIndexToDisplay(index);
        }
        catch (VMISInvalidIndexException e)
        {
            return "" + index;
        }
    }
}
