/*
 * The DNs of the system that can get a DECT portable handset: one child Set[n] a DN, whose
 * S|CreatePortable says whether a portable is registered for it. The first 32 default to Yes.
 * As a script part it registers a portable for each DN answered Yes.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path;

import java.io.PrintWriter;
import java.util.Vector;

import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisPageNode;
import vmis.nodes.specialized.NMIS1__path.DECT__path.Apply__path.DECTScriptComponent;
import vmis.utility.DNselection;

/**
 * Corresponds to the "|NMIS1|DECT|DECTreadyDNs" node.
 */
public class DECTreadyDNs__node extends NmisPageNode implements DECTScriptComponent
{
    /** The most portables the DECT module registers. **/
    private static final int MAX_PORTABLES = 32;

    private int default_yes_children = 0;

    public DECTreadyDNs__node( VMIS vmis, VMISbasenode parent, String[] path, Integer index ) throws VMISInvalidIndexException
    {
        super( vmis, parent, path, index );
    }

    public String getNodeName() { return "Portable handsets"; }

    /**
     * @return TRUE while fewer than 32 children have taken Yes as their first value; each call that
     * answers TRUE counts one more.
     */
    public boolean allowedYesChild()
    {
        return( MAX_PORTABLES > default_yes_children++ );
    }

    /**
     * @return The sets of the system's DNs.
     */
    protected String[] getSpecializedChildren( VMIS vmis ) throws VMISException
    {
        String[][] sets = DNselection.getDNPathList( vmis );
        String[] names = new String[ sets.length ];
        for( int x=0; x<sets.length; x++ ) names[x] = sets[x][ sets[x].length - 1 ];
        return names;
    }

    /**
     * @return How many children say Yes.
     */
    public int getNumberCreatePortableYes( VMIS vmis ) throws VMISException
    {
        return getYesChildren( vmis ).length;
    }

    /**
     * @return The DNs ("221", ...) whose CreatePortable says Yes.
     */
    public String[] getYesChildren( VMIS vmis ) throws VMISException
    {
        String[][] children = NodeGetChildren( vmis.amis, vmis );
        Vector yes = new Vector();
        for( int x=0; x<children.length; x++ )
            if( "Yes".equalsIgnoreCase( vmis.VMIS_GetValue( toPathString( children[x] ) + "|S|CreatePortable", "NmisDataNode" ) ) )
                yes.add( DNselection.convertSetToDN( vmis, children[x][ children[x].length - 1 ] ) );
        return (String[])yes.toArray( new String[ yes.size() ] );
    }

    /**
     * @return A portable registration for each DN answered Yes.
     */
    public String[] getScriptLines( VMIS vmis ) throws VMISException
    {
        String[] dns = getYesChildren( vmis );
        for( int x=0; x<dns.length; x++ ) dns[x] = "PORTABLE " + dns[x];
        return dns;
    }

    /**
     * Writes one row a DN: its name and its CreatePortable menu.
     */
    public void generateItemInputHTML( PrintWriter out, VMIS vmis, int n, String[] node_path, String id, String label )
        throws VMISException
    {
        String[][] children = NodeGetChildren( vmis.amis, vmis );
        out.println( "<TABLE>" );
        for( int x=0; x<children.length; x++ )
        {
            String set = children[x][ children[x].length - 1 ];
            out.println( "<TR><TD>" + vmis.VMIS_GetName( DNselection.TnS_Path + "|" + set, "GenPageNode" ) + "</TD><TD>" );
            vmis.VMIS_GenItemInputHTML( toPathString( children[x] ) + "|S|CreatePortable", "NmisDataNode", out,
                                        1000 * ( n + 1 ) + x, null, null, null );
            out.println( "</TD></TR>" );
        }
        out.println( "</TABLE>" );
    }
}
