/*
 * Builds the tree menu attribute strings of the pages: one "1" or "0" flag a thing that may be
 * done with the page in the tree menu.
 */
package vmis.utility;

public class TMA_helper
{
    /**
     * @param add Whether entries may be added below the page
     * @param delete Whether the page may be deleted
     * @param rename Whether the page may be renamed
     * @param apply Whether the page may be applied on its own
     * @return The flags, for AbstractPageNode.TreeMenuAttributes
     */
    public static String getTMAString(boolean add, boolean delete, boolean rename, boolean apply)
    {
        return (add ? "1" : "0") + (delete ? "1" : "0") + (rename ? "1" : "0") + (apply ? "1" : "0");
    }
}
