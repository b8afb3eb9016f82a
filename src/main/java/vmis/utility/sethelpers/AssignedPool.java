/*
 * Maps line pools between zero-based indexes and their letters ("Pool A" is index 0), and checks
 * that an index names one of the system's pools.
 */
package vmis.utility.sethelpers;

import vmis.exceptions.VMISInvalidIndexException;
import vmis.utility.TMA_helper;

public class AssignedPool
{
    public static final String PREFIX = "Pool";

    /** The letters of the pools, in index order. **/
    public static final String POOLS = "ABCDEFGHIJKLMNO";

    // TMA string
    //
    public static String getTMAString()
    {
        return TMA_helper.getTMAString(false, true, false, true);
    }

    // convert index to display string
    //
    public static String convertIndexToDisplay(int index)
                          throws VMISInvalidIndexException
    {
        isValidIndex(index);
        return POOLS.substring(index, index + 1);
    }

    // convert display to index
    //
    public static int convertDisplayToIndex(String display)
                          throws VMISInvalidIndexException
    {
        int index = POOLS.indexOf(display.trim().toUpperCase());
        if ((1 != display.trim().length()) || (-1 == index))
        {
            throw new VMISInvalidIndexException("'" + display + "' is not a valid 'Pool'.");
        }
        return index;
    }

    // Get node name
    //
    public static String getNodeName(int index)
    {
        return (0 <= index && index < POOLS.length()) ? PREFIX + " " + POOLS.charAt(index) : "Pool (index: " + index + ")";
    }

    // validate index
    //
    public static boolean isValidIndex(int index)
                          throws VMISInvalidIndexException
    {
        if (0 > index || POOLS.length() <= index)
        {
            throw new VMISInvalidIndexException("Pool index " + index + " is not a valid 'Pool'.");
        }
        return true;
    }
}
