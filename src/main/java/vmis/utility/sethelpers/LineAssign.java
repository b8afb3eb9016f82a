/*
 * The line assignment list of a template or a DN set: its entries are AssignedLine[index] pages,
 * named and numbered as AssignedLine does.
 */
package vmis.utility.sethelpers;

import vmis.exceptions.VMISInvalidIndexException;
import vmis.utility.TMA_helper;

public class LineAssign
{
    // TMA string: lines may be added
    //
    public static String getTMAString()
    {
        return TMA_helper.getTMAString(true, false, false, true);
    }

    public static String getNodeName()
    {
        return "Line assignment";
    }

    public static String getChildName()
    {
        return "AssignedLine";
    }

    public static String getChildPrefixString()
    {
        return AssignedLine.PREFIX;
    }

    public static int Child_convertDisplayToIndex(String display)
                          throws VMISInvalidIndexException
    {
        return AssignedLine.convertDisplayToIndex(display);
    }

    public static String Child_convertIndexToDisplay(int index)
    {
        return AssignedLine.convertIndexToDisplay(index);
    }
}
