/*
 * Describes the "Pickup group" capability of a template: one of None|1|2|3|4|5|6|7|8|9.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

public class PickupGroup
{
    // ConfigureInfo
    //
    public static ConfigureInfo getConfigureInfo()
    {
        return Choice.getConfigureInfo("Pickup group", "None|1|2|3|4|5|6|7|8|9", "PickupGroup");
    }
}
