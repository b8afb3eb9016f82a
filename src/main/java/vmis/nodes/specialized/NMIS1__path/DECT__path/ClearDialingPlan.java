/*
 * The script part that clears the DECT module's dialing plan, so that the portables registered
 * after it are dialed by their DNs alone.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path;

import vmis.VMIS;
import vmis.nodes.specialized.NMIS1__path.DECT__path.Apply__path.DECTScriptComponent;

public class ClearDialingPlan implements DECTScriptComponent
{
    public String[] getScriptLines( VMIS vmis )
    {
        return new String[] { "CLEAR DIALPLAN" };
    }
}
