/*
 * The apply of the new users wizard. For each DN chosen on the NewUsers node it writes the
 * capabilities of the source, either the chosen template's or those set on the wizard's own
 * pages, into the DN's set of the system, then applies the per-DN settings.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path.DataApply__path;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisMenuItemNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__node;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.Selection__path.From__path.S__path.TemplateOrDNdata__node;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.Selection__path.From__path.S__path.TemplateSelection__node;
import vmis.utility.DNselection;

import unnamed.StatusObject;

/**
 * Corresponds to the "|NMIS1|DNdata|DataApply|Invoke" node.
 */
public class Invoke__node extends NmisMenuItemNode
{
    private static final String DNDATA_PATH = "NMIS1|DNdata|";

    /** The capabilities set on the wizard's own pages, below "Capabilities". **/
    private static final String[] WIZARD_SETTINGS = { "CFWDSettings|S|FwdBusy", "CFWDSettings|S|FwdNADelay",
                                                      "CFWDSettings|S|FwdNATo", "Hotline|S|HLExternalNo",
                                                      "Hotline|S|HLInternalNo", "Hotline|S|HLResource" };

    public Invoke__node( VMIS vmis, VMISbasenode parent, String[] path, Integer index ) throws VMISInvalidIndexException
    {
        super( vmis, parent, path, index );
    }

    /**
     * @param vmis The handle to the current VMIS instance.
     * @return The sets ("Set[n]") of the DNs chosen on the NewUsers node, in the order chosen.
     * @exception VMISException when a chosen DN is not one of the system's
     */
    public String[] getSelectedDNNodeList( VMIS vmis ) throws VMISException
    {
        String chosen = vmis.VMIS_GetValue( DNDATA_PATH + "Selection|To|S|NewUsers", "NmisDataNode" );
        String[] names = toPathArray( null == chosen ? "" : chosen );
        java.util.Vector sets = new java.util.Vector();
        for( int x=0; x<names.length; x++ )
        {
            if( 0 == names[x].length() ) continue;
            String[] dn_path = DNselection.getDNPath( vmis, DNselection.removeDNPrefix( names[x] ) );
            if( null == dn_path )
                throw new VMISInvalidSelectionException( "'" + names[x] + "' is not a DN of the system." );
            sets.add( dn_path[ dn_path.length - 1 ] );
        }
        return (String[])sets.toArray( new String[ sets.size() ] );
    }

    /**
     * Writes the source's capabilities into each chosen DN's set, then applies the per-DN settings.
     */
    protected void applySpecializedInvoke( VMIS vmis, VMISrebootlistener rl ) throws VMISException
    {
        String[] sets = getSelectedDNNodeList( vmis );
        if( 0 == sets.length )
            throw new VMISInvalidSelectionException( "Choose one or more DNs for the new users." );
        String from = vmis.VMIS_GetValue( DNDATA_PATH + "Selection|From|S|TemplateOrDNdata", "NmisDataNode" );
        String template = null;
        if( TemplateOrDNdata__node.TEMPLATE.equals( from ) )
            template = ((TemplateSelection__node)vmis.getNode( DNDATA_PATH + "Selection|From|S|TemplateSelection",
                                                               "NmisDataNode" )).getSelectedTemplate( vmis );
        for( int x=0; x<sets.length; x++ )
        {
            String set_path = DNselection.TnS_Path + "|" + sets[x] + "|Capabilities|";
            vmis.getVMISreporter().printProgress( "Setting up " + DNselection.convertSetToDN( vmis, sets[x] ) );
            if( null != template )
                copyItems( vmis, template + "|Capabilities", set_path );
            else
                for( int s=0; s<WIZARD_SETTINGS.length; s++ )
                {
                    VMISbasenode node = vmis.getNode( DNDATA_PATH + "Set|Capabilities|" + WIZARD_SETTINGS[s], "NmisDataNode" );
                    String value = node.NodeGetValue( vmis.amis, vmis );
                    if( null == value ) continue; // not shown, so not chosen
                    if( WIZARD_SETTINGS[s].matches( ".*(FwdBusy|FwdNATo|HLInternalNo)" ) && ( 0 < value.length() ) )
                        value = toSet( vmis, value );
                    write( vmis, set_path + WIZARD_SETTINGS[s].replace( "|S|", "|S1|" ), node.NodeGetConfigInfo( vmis.amis, vmis ), value );
                }
        }
        ((PerDNSettings__node)vmis.getNode( DNDATA_PATH + "PerDNSettings", "NmisPageNode" )).applyPerDNSettings( vmis );
    }

    /** A DN as the system keeps it: its set. "DN:222" and "222" name the same DN. **/
    private static String toSet( VMIS vmis, String dn )
    {
        int number = DNselection.getDNasInteger( dn.replace( ':', ' ' ) );
        return ( -1 == number ) ? dn : DNselection.convertDNToSet( vmis, "" + number );
    }

    /** Copies each item below a template's page to the same place below a DN set. **/
    private void copyItems( VMIS vmis, String from, String to ) throws VMISException
    {
        String[] names = vmis.amis.getChildren( toPathArray( from ) );
        for( int n=0; n<names.length; n++ )
        {
            ConfigureInfo info = vmis.amis.getData( toPathArray( from + "|" + names[n] ), "GenDataNode" );
            String target = to + ( "S".equals( names[n] ) ? "S1" : names[n] ); // a DN set's groups are S1
            if( null != info )
                write( vmis, target, info, info.getValue() );
            else
                copyItems( vmis, from + "|" + names[n], target + "|" );
        }
    }

    private void write( VMIS vmis, String path, ConfigureInfo info, String value ) throws VMISException
    {
        Object[][] row = { info.toArray() };
        row[0][1] = value;
        StatusObject status = vmis.amis.setData( toPathArray( path ), row );
        if( ( null == status ) || !status.isOK() )
            throw new VMISApplyFailedException( status, toPathArray( path ) );
    }
}
