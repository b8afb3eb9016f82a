/*
 * Maps line settings between zero-based indexes and one-based, three-digit display strings, and
 * checks whether an index names an assignable line. isValidIndex rejects indexes outside 0 to 411
 * or inside the PRI block 210 to 232. It then looks through the children of LINES_PATH, read
 * through the given VMIS, for one whose last path element is "AllLine[index]".
 */
package vmis.utility.sethelpers;

import vmis.VMIS;
import vmis.base.CONST;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.utility.TMA_helper;

public class AssignedLine
{
    // For "Line 001", PSTN index is 0
    //
    public static final String PREFIX = "Line";
    /**
     * isValidIndex searches the children of this path, and their last element has the form
     * "AllLine[n]" with the zero-based index.
     */
    public static final String LINES_PATH =
        "Services|KSU||TelephonyFeatures|Lines|AllLines";

    // TMA string
    //
    public static String getTMAString()
    {
        return TMA_helper.getTMAString(false, true, false, true);
    }

    // convert index to display string
    //
    public static String convertIndexToDisplay(int index)
    {
        // Zero-padded to three digits
        //
        String display = "" + (index+1);

        // Padding works on the one-based number: index 0 gives "1" then "001", index 41 gives
        // "042", and index 999 gives "1000" with no padding.
        if (1 == display.length())
        {
            display = "00" + display;
        }
        else if(2 == display.length())
        {
            display = "0" + display;
        }

        return display;
    }

    // convert display to index
    //
    public static int convertDisplayToIndex(String display)
                          throws VMISInvalidIndexException
    {
        // Value must be the line number
        //
        try
        {
            // Leading zeros parse away, so "042" yields 41; nothing checks the range here, so "0"
            // yields -1 and callers must still validate.
            return Integer.parseInt(display) - 1;
        }
        catch (NumberFormatException e)
        {
            String message =
            "'" + display + "' is not a valid 'Line'.";

            throw new VMISInvalidIndexException(message);
        }
    }

    // Get node name
    //
    public static String getNodeName(int index)
    {
        // This really just for debugging purpose.  Hence
        // we don't throw exception here.  Just do our
        // best to always return a string.
        //
        String name = "Line (index: " + index + ")";

        try
        {
            // not same case as path
            //
            name = PREFIX + " " + convertIndexToDisplay(index);
        }
        catch(Exception e)
        {
            // nothing to do
        }

        return name;
    }

    // validate index
    //
    public static boolean isValidIndex(VMIS vmis, int index)
                          throws VMISInvalidIndexException
    {
        boolean isOK = false;

        // The bounds are zero-based, so displays "001" to "412" pass this check.
        if ((CONST.INDEX_FIRST_LINE <= index) && (CONST.INDEX_LAST_LINE >= index))
        {
            // Are we in the PRI range?
            //
            if ((CONST.INDEX_FIRST_PRI_LINE <= index) && (CONST.INDEX_LAST_PRI_LINE >= index))
            {
                // Line is in active PRI range -- return invalid value
                // exception to caller.
                //
                String display = convertIndexToDisplay(index);
                throw new VMISInvalidIndexException(
                    "'Line " + display + "' is a PRI line, and can't be assigned."
                    );
            }

            // Verify the line exists among the child nodes of the
            // lines path
            //
            try
            {
                String[][] rgrgPath =
                    vmis.VMIS_GetChildren(LINES_PATH, "GenPageNode");

                // null means failure or no child nodes
                //
                if ((null != rgrgPath) && (rgrgPath.length > 0))
                {
                    String AllLinePath = "AllLine[" + index + "]";

                    // The loop stops at the first match, leaving isOK true.
                    for (int i = 0; (!isOK && (i < rgrgPath.length)) ; ++i)
                    {
                        // We're done when path matches.
                        //
                        if (0 == AllLinePath.compareTo(
                                     rgrgPath[i][rgrgPath[i].length-1]
                                     )
                            )
                        {
                            isOK = true;
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // A failed lookup is only printed; isOK stays false, so the exception below is
                // still thrown.
                e.printStackTrace();
            }
        }

        if (!isOK)
        {
            // Value doesn't fall within acceptable range.  Return invalid index
            // exception to caller.
            //
            String display = convertIndexToDisplay(index);
            throw new VMISInvalidIndexException(
                "'" + display + "' is not a valid 'Line'."
                );
        }

        // The method never returns false: it either returns true or throws
        // VMISInvalidIndexException.
        return true;
    }
}
