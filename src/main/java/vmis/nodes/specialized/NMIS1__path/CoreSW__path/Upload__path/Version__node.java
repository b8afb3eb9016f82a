/*
 * Models the core software version setting as a data node and keeps a telephony cold-start queued
 * count in line with whether that version needs an upload: the constructor adds one when the
 * loaded value needs an upload, and NodeSetValue adds or removes one whenever the flag flips. When
 * carrier, region or mobility changes, the inform methods funnel into handleDependantChange. It
 * keeps the current version if CoreSWMatrix still lists it for the new context, otherwise picks
 * the first listed version. Failing that, it relaxes the context through isSupporting, which also
 * pushes the chosen configuration back into the three dependant nodes.
 */
package vmis.nodes.specialized.NMIS1__path.CoreSW__path.Upload__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisMenuDataNode;
import vmis.nodes.specialized.Diagnostics__path.KSU_Maintenance__path.Configuration__path.Startup__path.Region__node;

public class Version__node
    extends NmisMenuDataNode
    implements Cloneable
{
    /**
     * Shared CoreSWMatrix instance used for the instance lookups (supporting versions,
     * configurations, defaults); the upload checks go through static CoreSWMatrix methods instead.
     */
    private CoreSWMatrix cswm = CoreSWMatrix.getInstance();

    // Dependants
    private Mobility__node mobility_dependant = null;
    /**
     * Resolved once in the constructor from fixed tree paths; handleDependantChange and
     * informDependants dereference all three without null checks.
     */
    private Carrier__node carrier_dependant = null;
    private Region__node region_dependant = null;

    // True if an upload is required.
    private Boolean upload_required = null;

    /**
     * Primary Constructor
     */
    public Version__node(VMIS vmis, VMISbasenode sbasenode, 
                         String[] path, Integer index)
        throws VMISException
    {
        super(vmis, sbasenode, path, index);
        // Instance field initializers run after the super constructor returns and before this
        // body, so Version_configinfo is already built here.
        config_info = Version_configinfo;

        // Set the upload_required boolean
        try {
            // The value loaded at construction counts toward the queued count at once, so
            // NodeSetValue only has to adjust it on later transitions.
            if (CoreSWMatrix.isUploadRequired(NodeGetValue(vmis.amis, vmis)))
            {
                upload_required = new Boolean(true);

                // Increment Telephony Cold queued count.
                vmis.updateTelephonyColdStartQueuedCount(1);
            }
            else
            {
                upload_required = new Boolean(false);
            }

            // Grab object references from the path tree
            mobility_dependant = (Mobility__node) vmis.getNode("NMIS1|CoreSW|Upload|Mobility", "GenMenuDataNode");
            carrier_dependant = (Carrier__node) vmis.getNode("NMIS1|CoreSW|Upload|Carrier", "GenMenuDataNode");
            region_dependant = (Region__node) vmis.getNode("Diagnostics|KSU||Maintenance|Configuration|Startup|Region", "GenMenuDataNode");
        }
        catch (VMISException vmise)
        {
            // Failures are printed and end the construction, so no node is left half built.
            vmise.printStackTrace();
            throw vmise;
        }
    }
    /**
     * isUploadRequired
     */
    public boolean isUploadRequired(VMIS vmis)
    {
        // Returns the cached flag rather than re-evaluating the stored value; the vmis argument is
        // not used.
        return upload_required.booleanValue();
    }
    /**
     * clone
     */
    public Version__node getClone()
    {
        Object clone = null;

        try
        {
            // Because the class implements Cloneable, Object.clone makes a shallow copy that
            // shares cswm, the dependant references and the Boolean flag; if it threw, null would
            // be returned.
            clone = clone();
        }
        catch (CloneNotSupportedException cnse) {}

        return (Version__node) clone;
    }
    /**
     * performSpecializedApply
     */
    protected void performSpecializedApply(VMIS vmis, VMISrebootlistener vmislistener)
        throws VMISException
    {

    }
    /**
     * performSpecializedGet
     */
    protected String performSpecializedGet(VMIS vmis)
        throws VMISException
    {
        // The get path reports CoreSWMatrix's default load, not a value read back from the system.
        return CoreSWMatrix.getDefaultCoreSWLoad();
    }
    /**
     * getUploadCommandArray is used to build the AMIScommand.
     *
     * @param vmis The VMIS object.
     * @return The command array.
     * @exception VMISException 
     */
    public String[] getUploadCommandArray(VMIS vmis)
        throws VMISException
    {
        String[] commands = new String[1];
        String coreSWLoad = NodeGetValue(vmis.amis, vmis);

        // The single command is a fixed install directory joined to the upload file name
        // CoreSWMatrix maps from the current version value.
        commands[0] = new StringBuffer()
            .append("C:\\Program Files\\Nortel Networks\\Voice Solution\\")
            .append(CoreSWMatrix.getUploadFile(coreSWLoad))
            .toString();
        return commands;
    }
    /**
     * getUploadEnvironmentArray is used to execute the AMIScommand
     *
     * @return The environment array.
     */
    public static String[] getUploadEnvironmentArray()
    {
        // Four NAME=value entries for the upload process: PATH extended with shared and system
        // directories, plus system drive, system root and OS.
        String[] env = new String[4];

        env[0] = 
            "PATH=%PATH%;C:\\Program Files\\Nortel Networks\\Shared Files;"
            + "C:\\winnt\\system32;C:\\winnt;C:\\program files\\nortel networks\\unified manager";
        env[1] = "SYSTEMDRIVE=C:";
        env[2] = "SYSTEMROOT=C:\\winnt";
        env[3] = "OS=Windows_NT";

        return env;
    }
    /**
     * generateItemInputHTML
     */
    public void generateItemInputHTML(PrintWriter pw, VMIS vmis, int itemindex,
                                       String[] input_data, String style, 
                                       String numbering)
        throws VMISException
    {
        // A negative itemindex is rejected even though the rest of the method does not use it.
        if ( (null == pw) || (null == vmis) || (0 > itemindex))
        {
            throw new VMISException("Invalid parameter(s).");
        }

        // Invisible nodes write nothing at all, not even an empty row.
        if (isVisible(vmis))
        {
            if ( (null == numbering) || (0 == numbering.length()))
            {
                // A null or empty numbering falls back to the node's own name as the row label.
                numbering = getNodeName();
            }

            String value = NodeGetValue(vmis.amis, vmis);
            // The upload required string.
            String upload_required_str = "";
            // The status suffix comes from the cached flag, so it reflects the value as of
            // construction or the last NodeSetValue.
            if (isUploadRequired(vmis))
            {
                upload_required_str += new StringBuffer()
                    .append("(upload required)").toString();
            }
            else
            {
                upload_required_str += new StringBuffer()
                    .append("(no upload required)").toString();
            }

            // Writes a two-cell table row: the label right-aligned in a half-width cell, then the
            // value, a non-breaking gap and the upload status.
            pw.println(new StringBuffer()
                       .append("   <TR><TD WIDTH=50% ALIGN=RIGHT>")
                       .append(numbering)
                       .append(" </TD>")
                       .toString());

            pw.println(new StringBuffer()
                       .append("       <TD>")
                       .append(value)
                       .append(" &nbsp; ")
                       .append(upload_required_str)
                       .append("</TD></TR>")
                       .toString());
        }
    }
    /**
     * informCarrierChange
     *
     * @param carrier
     * @param vmis
     * @exception VMISException 
     */
    public void informCarrierChange(String carrier, VMIS vmis)
        throws VMISException
    {
        // Exactly one of the three context arguments is non-null, which tells
        // handleDependantChange which dimension changed and must never be dropped.
        handleDependantChange(vmis, null, null, carrier);
    }
    /**
     * informRegionChange
     *
     * @param region
     * @param vmis
     * @exception VMISException 
     */
    public void informRegionChange(String region, VMIS vmis)
        throws VMISException
    {
        handleDependantChange(vmis, region, null, null);
    }
    /**
     * informMobilityChange
     *
     * @param mobility
     * @param vmis
     * @exception VMISException 
     */
    public void informMobilityChange(String mobility, VMIS vmis)
        throws VMISException
    {
        handleDependantChange(vmis, null, mobility, null);
    }
    /**
     * handleDependantChange
     *
     * @param region
     * @param mobility
     * @param carrier
     * @exception VMISException 
     */
    private void handleDependantChange(   VMIS vmis,
                                          String region,
                                          String mobility,
                                          String carrier)
        throws VMISException
    {
        // 1. What is our current context?
        String curr_region = region_dependant.NodeGetValue(vmis.amis, vmis),
            curr_carrier = carrier_dependant.NodeGetValue(vmis.amis, vmis),
            curr_mobility = mobility_dependant.NodeGetValue(vmis.amis,vmis);

        // Only the changed dimension is overridden; the other two keep the values currently stored
        // in their dependant nodes.
        if (null != region)
        {
            curr_region = region;
        }

        if (null != mobility)
        {
            curr_mobility = mobility;
        }

        if (null != carrier)
        {
            curr_carrier = carrier;
        }

        String curr_version = NodeGetValue(vmis.amis, vmis);

        // 2. Get supporting str strings.
        String[] str_list = 
            cswm.getSupportingCoreSW(curr_region, curr_mobility, curr_carrier);

        // 3. 
        // Do we support our Core Software Version as is?
        for (int i=0; i<str_list.length; i++)
        {
            // Case-insensitive match: if the current version already supports the new context,
            // nothing changes and dependants are not informed.
            if ( 0 == curr_version.compareToIgnoreCase(str_list[i]))
            {
                return; // no need to change core software.
            }
        }

        // 4. 
        // Does any other Core Software Version support our context?
        if (0 != str_list.length)
        {
            // Switching to the first listed version goes through NodeSetValue, so the upload flag
            // and queued count update too.
            NodeSetValue(vmis.amis, vmis, str_list[0]);
            return;
        }

        // 5.
        // Are there mobility setting supporting our context region?
        if (null == mobility)
        {
            // Steps 5 to 10 run only when no version supports the full context, and each one
            // passes null for dimensions other than the changed one. For a carrier change, steps 5
            // (drop mobility), 7 (drop region) and 10 (keep only carrier) are tried, in that
            // order.
            if (isSupporting(vmis, curr_region, mobility, curr_carrier))
            {
                return;
            }
        }

        // 6.
        // Are there carrier settings supporting our context region (maybe mobility)?
        if (null == carrier)
        {
            // Tried only when carrier was not the changed value; carrier is dropped by passing the
            // null parameter.
            if (isSupporting(vmis, curr_region, curr_mobility, carrier))
            {
                return;
            }
        }

        // 7.
        // Are there mobility settings supporting our context carrier?
        if (null == region)
        {
            // Tried only when region was not the changed value; region is dropped while mobility
            // and carrier stay.
            if (isSupporting(vmis, region, curr_mobility, curr_carrier))
            {
                return;
            }
        }

        // 8.
        // Can we drop mobility and carrier (maybe region)?
        if ( (null == mobility) && (null == carrier))
        {
            // Reached only for a region change; only the region is kept.
            if (isSupporting(vmis, curr_region, mobility, carrier))
            {
                return;
            }
        }

        // 9.
        // Can we drop region and carrier (maybe mobility)?
        if ( (null == region) && (null == carrier))
        {
            // Reached only for a mobility change; only the mobility is kept.
            if (isSupporting(vmis, region, curr_mobility, carrier))
            {
                return;
            }
        }

        // 10.
        // Can we drop region and mobility (maybe carrier)?
        if ( (null == region) && (null == mobility))
        {
            // Reached only for a carrier change; only the carrier is kept.
            if (isSupporting(vmis, region, mobility, curr_carrier))
            {
                return;
            }
        }

        // 11.
        // Frak, it'll have to fallout now!
        throw new VMISException("Failed to support Region: " + region + " Carrier: " + carrier + " Mobility: " + mobility + ".");

    }
    /**
     * isSupporting is used to query the AMIS DB asking for possible config.
     *
     * @param vmis The VMIS object.
     * @param region The high level context value.
     * @param mobility A middle level context value.
     * @param carrier A low level context value.
     */
    private boolean isSupporting(   VMIS vmis,
                                    String region,
                                    String mobility,
                                    String carrier)
        throws VMISException
    {
        // Null entries in the query act as the dropped dimensions chosen by handleDependantChange.
        String[] str_list = cswm.getSupportingCoreSW(region, mobility, carrier);

        // Do we have any Core SW Versions supporting our context?
        if (0 == str_list.length)
        {
            // An empty list lets the caller try its next relaxation step.
            return false;
        }

        // Set the core software version node to the first know version.
        NodeSetValue(vmis.amis, vmis, str_list[0]);

        // Make sure values are properly initted before calling the next line:
        String[] executable_context = new String[] {region, mobility, carrier};
        // The array must hold the query values before this call; whatever the entries hold
        // afterwards is what the dependants receive.
        cswm.getSupportedConfiguration(str_list[0], executable_context);

        // Dependants get the values read back from executable_context, not necessarily the
        // arguments passed in.
        informDependants(vmis, executable_context[0], executable_context[1], executable_context[2]);

        return true;
    }
    /**
     * informDependants
     * 
     * @param region
     * @param mobility
     * @param carrier
     */
    private void informDependants(  VMIS vmis, 
                                    String region,
                                    String mobility, 
                                    String carrier)
    {
        // Updates go to region, then mobility, then carrier.
        region_dependant.informChange(vmis, region);
        mobility_dependant.informChange(vmis, mobility);
        carrier_dependant.informChange(vmis, carrier);
    }

    public String getInitialCarrier(VMIS vmis)
        throws VMISException
    {
        // Each getInitial method derives a default from the currently stored version, so it
        // depends on NodeSetValue having set the intended version first.
        return cswm.getDefaultCarrier(NodeGetValue(vmis.amis, vmis));
    }

    public String getInitialMobility(VMIS vmis)
        throws VMISException
    {
        return cswm.getDefaultMobility(NodeGetValue(vmis.amis, vmis));
    }

    public String getInitialRegion(VMIS vmis)
        throws VMISException
    {
        return cswm.getDefaultRegion(NodeGetValue(vmis.amis, vmis));
    }
    /**
     * NodeSetValue
     *
     * @param ap The AMIS placeholder.
     * @param vmis The VMIS object.
     * @param value The value string to be used to set the node.
     * @exception VMISException 
     */
    public void NodeSetValue(   AMISplaceholder ap,
                                VMIS vmis,
                                String value)
        throws VMISException
    {
        // Let the super handle setting the value.
        super.NodeSetValue(ap, vmis, value);

        // Now check to see if we need to set the queue count.
        Boolean old_upload_required_value = upload_required;
        upload_required = new Boolean(CoreSWMatrix.isUploadRequired(value));
        // Only a change in the flag touches the count. For example, false to true adds 1, true to
        // false subtracts 1, and true to true leaves it unchanged.
        if ( !upload_required.equals(old_upload_required_value))
        {
            if (upload_required.booleanValue())
            {
                vmis.updateTelephonyColdStartQueuedCount(1);
            }
            else
            {
                vmis.updateTelephonyColdStartQueuedCount(-1);
            }
        }
    }
    /**
     * Simple config info for path instances. The params to the path
     * constructor change based on the data type.
     */
    private ConfigureInfo Version_configinfo = new ConfigureInfo( "Software Version", "",
                                                                 "r",
                                                                 "",    // No Range
                                                                 "t",
                                                                 "s",
                                                                 "25",  // size of 25
                                                                 "",    // No subscriptor
                                                                 "Version", // path name
                                                                 "",    // No available values
                                                                 "","");// No view perms
    
}
