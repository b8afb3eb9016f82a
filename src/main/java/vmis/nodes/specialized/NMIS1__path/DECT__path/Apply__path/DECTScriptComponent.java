/*
 * A part of a DECT maintenance console script: the DECT settings, the dialing plan clear and the
 * portables to register each give their commands.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.Apply__path;

import vmis.VMIS;
import vmis.exceptions.VMISException;

/**
 * Gives its lines to a {@link vmis.utility.dect.DECTScript DECTScript}.
 */
public interface DECTScriptComponent
{
    /**
     * @param vmis The handle to the current VMIS instance.
     * @return The console commands, one a line.
     * @exception VMISException
     */
    public String[] getScriptLines( VMIS vmis ) throws VMISException;
}
