/*
 * The description shared by the template capabilities that are one choice among fixed options.
 */
package vmis.utility.sethelpers;

import vmis.ConfigureInfo;

class Choice
{
    // ConfigureInfo of a menu of options
    //
    static ConfigureInfo getConfigureInfo(String label, String options, String name)
    {
        return new ConfigureInfo(label, "", "rw", "", "b", "i", "24", options, name, "", "", "");
    }
}
