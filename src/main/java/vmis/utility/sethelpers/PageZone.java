/*
 * Describes the "Page zone" capability of a template: one of None|1|2|3|4|5|6.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class PageZone
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Page zone", "None|1|2|3|4|5|6", "PageZone");
    }
}
