/*
 * Computes this page's children on each call from the DNs selected in the DataApply Invoke node.
 * Each child path is this node's path plus one DN name. The per-DN settings are reached by adding
 * fixed suffixes to a child path. applyPerDNSettings walks those children in ordered passes, first
 * names, then target-line related values, then public numbers, and reports each failure and
 * carries on. generateItemInputHTML builds an HTML table with one row per DN, and its columns
 * depend on the ShowTargetLines setting. clearTargetLines empties the TargetLine value for every
 * DN listed by DNselection. A cached ShowTargetLines handle is shared by the apply and render
 * paths.
 */
package vmis.nodes.specialized.NMIS1__path.DNdata__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISreporter;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISFatalException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisPageNode;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.DataApply__path.Invoke__node;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNAdmin__path.S__path.ShowTargetLines__node;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.PerDNSettingApply;
import vmis.nodes.specialized.NMIS1__path.DNdata__path.PerDNSettings__path.Set__index____path.S__path.TargetLine__node;
import vmis.utility.DNselection;

/**
<P>
   Corresponds to the "|NMIS1|DNdata|PerDNSettings" node. It has 
   dynamic children, one for each selected DN.
</P><P>
   Please see the javadoc comment in {@link vmis.nodes.VMISnode VMISnode} for
   important implementation details about classes derived from VMISnode.
</P>

**/

public class PerDNSettings__node
    extends NmisPageNode
{
    /** Path suffix of the Set Name child of a DN node. **/
    public static final String SETNAME_CHILD_PC = "|S|SetName";

    /** Path suffix of the Target Line child of a DN node. **/
    public static final String TARGLINE_CHILD_PC = "|S|TargetLine";

    /** Path suffix of the Public Number child of a DN node. **/
    public static final String PUBNUM_CHILD_PC = "|S|PublicNumber";

    /** Path suffix of the DN Info child of a DN node. **/
    public static final String DNINFO_CHILD_PC = "|S|DNInfo";

    /** Path suffix of the Appear-N-Ring child of a DN node. **/
    public static final String APPEARNRING_CHILD_PC = "|S|AppearNRing";
   
    /** Path suffix of the Appearances child of a DN node. **/
    public static final String APPEARANCES_CHILD_PC = "|S|Appearances";

    public PerDNSettings__node( VMIS vmis_in, VMISbasenode parent_in, String[] path_in, Integer index_in ) throws VMISInvalidIndexException
    {
       super( vmis_in, parent_in, path_in, index_in );
    }

    /**
     * Also used as the table heading in generateItemInputHTML.
     */
    public String getNodeName(){ return "Per-DN Settings"; }

    /**
    <P>
       Applies all the Per-DN Settings in the following order:
       <OL>
       <LI>Set Name</LI>
       <LI>Target Line, Appear-N-Ring, Appearances</LI>
       <LI>Public Number</LI>
       </OL>
       The last two steps are only done when Target Lines are shown.
    </P>
    @param vmis_in   The handle to the current VMIS instance.
    **/
    public void applyPerDNSettings( VMIS vmis_in ) throws VMISException
    {
       VMISreporter reporter = vmis_in.getVMISreporter();
       // Children are fetched once, outside any try, so a failure to read the selected DNs
       // propagates to the caller.
       String[][] children = NodeGetChildren( vmis_in.amis, vmis_in );
       PerDNSettingApply temp_node = null;
       // First pass: the Set Name of every DN is applied before any target-line setting.
       for( int x=0; x<children.length; x++ )
       {
          try
          {
             // A missing node or a cast failure is caught like any other error and reported, so
             // one bad DN does not stop the rest.
             temp_node = (PerDNSettingApply)vmis_in.getNode( VMISbasenode.toPathString( children[x] ) + SETNAME_CHILD_PC, "GenDataNode" );
             temp_node.applyPerDNSetting( vmis_in );
          }
          catch( Exception e )
          {
             reporter.printProgress( "There was a problem applying the following Set Name: " );
             reporter.printProgress( "     --> " + VMISbasenode.toPathString( children[x] ) );
             reporter.printProgress( e );
          }
       }
       // If the ShowTargetLines lookup fails this is false, and only Set Names are applied.
       if( showTargetLines( vmis_in ) )
       {
         // Second pass: for each DN, Target Line, AppearNRing and Appearances are applied in that
         // order. Each has its own try, so a failure in one still lets the other two run.
         for( int x=0; x<children.length; x++ )
         {
            try
            {
               temp_node = (PerDNSettingApply)vmis_in.getNode( VMISbasenode.toPathString( children[x] ) + TARGLINE_CHILD_PC, "GenDataNode" );
               temp_node.applyPerDNSetting( vmis_in );
            }
            catch( Exception e )
            {
               reporter.printProgress( "There was a problem applying the following Target Line: " );
               reporter.printProgress( "     --> " + VMISbasenode.toPathString( children[x] ) );
               reporter.printProgress( e );
            }
            try
            {
               temp_node = (PerDNSettingApply)vmis_in.getNode( VMISbasenode.toPathString( children[x] ) + APPEARNRING_CHILD_PC, "GenDataNode" );
               temp_node.applyPerDNSetting( vmis_in );
            }
            catch( Exception e )
            {
               reporter.printProgress( "There was a problem applying the following 'AppearNRing' value: " );
               reporter.printProgress( "     --> " + VMISbasenode.toPathString( children[x] ) );
               reporter.printProgress( e );
            }
            try
            {
               temp_node = (PerDNSettingApply)vmis_in.getNode( VMISbasenode.toPathString( children[x] ) + APPEARANCES_CHILD_PC, "GenDataNode" );
               temp_node.applyPerDNSetting( vmis_in );
            }
            catch( Exception e )
            {
               reporter.printProgress( "There was a problem applying the following 'Appearances' value: " );
               reporter.printProgress( "     --> " + VMISbasenode.toPathString( children[x] ) );
               reporter.printProgress( e );
            }
         }
         // Third pass: public numbers are applied only after every DN has gone through the
         // target-line pass.
         for( int x=0; x<children.length; x++ )
         {
            try
            {
               temp_node = (PerDNSettingApply)vmis_in.getNode( VMISbasenode.toPathString( children[x] ) + PUBNUM_CHILD_PC, "GenDataNode" );
               temp_node.applyPerDNSetting( vmis_in );
            }
            catch( Exception e )
            {
               reporter.printProgress( "There was a problem applying the following Public Number: " );
               reporter.printProgress( "     --> " + VMISbasenode.toPathString( children[x] ) );
               reporter.printProgress( e );
            }
         }
      }
    }
    /**
    <P>
       This functions find out if Target Lines should be shown in this NMIS.
    </P><P>
       Any error while asking the ShowTargetLines node is caught, and
       <code>false</code> is returned.
    </P>
    @param vmis_in   The handle to the current VMIS instance.
    @return <code>True</code> if the Target Lines should be shown, <code>false</code> otherwise.
    **/
    ShowTargetLines__node stl_node = null;
    /**
     * Any failure, including a failed lookup or a wrong node type, yields false rather than an
     * exception.
     */
    private boolean showTargetLines( VMIS vmis_in )
    {
      boolean show = false;
      try{
         // The handle is cached after the first successful lookup. If the lookup throws, it stays
         // null and the next call tries again.
         if( null == stl_node ) stl_node = (ShowTargetLines__node)vmis_in.getNode( "NMIS1|DNdata|PerDNAdmin|S|ShowTargetLines", "GenDataNode" );
         show = stl_node.showTargetLines( vmis_in );
      }
      catch( Exception e ) { }
      return( show );
    }
    /**
    <P>
       Displays the generic "html" form for setting the values for all editable DN settings contained in this NMIS.
    </P>
    **/
    public void generateItemInputHTML( PrintWriter writer_in, VMIS vmis_in, int childnum_in, String[] path_in, String id_in, String label_in ) throws VMISException
    {
       try
       {
          // Control numbers are taken in order with C++ from a block starting at
          // 1000*(childnum_in+1). For example, childnum_in 2 gives 3000, 3001 and so on.
          int C = 1000*( childnum_in + 1 );
          String[][] children = NodeGetChildren( vmis_in.amis, vmis_in );
          // Without target lines the table has two columns, with DN right-aligned in a 50% cell.
          // With them it has three, DN is left-aligned, and the width is dropped.
          int cols_span = 2;
          String header2_align = "RIGHT";
          String set_name_td_width = "WIDTH=50% ";
          if( showTargetLines( vmis_in ) )
          {
             cols_span++;
             header2_align = "LEFT";
             set_name_td_width = "";
          }
          writer_in.println( "<TABLE BORDER=1 ALIGN=center CELLPADDING=3 CELLSPACING=0 WIDTH=90% BGCOLOR=#FFFFFF>" );
          writer_in.println( "<TR><TH BGCOLOR=#D0E0FF ALIGN=center COLSPAN=" + cols_span + ">" + getNodeName() + "</TH></TR>" );
          writer_in.print  ( "   <TR><TD " + set_name_td_width + "ALIGN=" + header2_align + "><B>DN</B></TD><TD><B>Name</B>" );
          if( showTargetLines( vmis_in ) )
          {
             writer_in.print  ( "</TD>" );
             writer_in.print  ( "<TD><B>Target Lines</B> &nbsp; <B>|</B> &nbsp; " );
             // When target lines are shown, the header cell carries the ShowTargetLines,
             // AutoAssign and StartAt controls.
             vmis_in.VMIS_GenItemInputHTML( "NMIS1|DNdata|PerDNAdmin|S|ShowTargetLines", "GenDataNode", writer_in, C++, null, null, null );
             writer_in.print  ( " &nbsp; <B>|</B> &nbsp; " );
             vmis_in.VMIS_GenItemInputHTML( "NMIS1|DNdata|PerDNAdmin|S|AutoAssign", "GenDataNode", writer_in, C++, null, null, null );
             writer_in.print  ( " &nbsp; " );
             vmis_in.VMIS_GenItemInputHTML( "NMIS1|DNdata|PerDNAdmin|S|StartAt", "GenDataNode", writer_in, C++, null, null, null );
          }
          else
          {
             // Otherwise only the ShowTargetLines control is offered, after padding, so the user
             // can switch target lines on.
             writer_in.println( "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " );
             vmis_in.VMIS_GenItemInputHTML( "NMIS1|DNdata|PerDNAdmin|S|ShowTargetLines", "GenDataNode", writer_in, C++, null, null, null );
          }
          writer_in.println( "   </TD></TR>" );
          for( int x=0; x<children.length; x++ )
          {
             // The DN label is the display name of the child page node, not its raw path.
             String dn_name = vmis_in.VMIS_GetName( VMISbasenode.toPathString( children[x] ), "GenPageNode" );
             writer_in.println( "   <TR><TD ALIGN=" + header2_align + ">" + dn_name + "</TD>" );
             writer_in.print  ( "       <TD>" );
             vmis_in.VMIS_GenItemInputHTML( VMISbasenode.toPathString( children[x] ) + SETNAME_CHILD_PC, "GenDataNode", writer_in, C++, null, null, null );
             writer_in.println( "       </TD>" );
             // The extra cell holds Target Line, Public Number, AppearNRing and Appearances. The
             // display order differs from the order in which applyPerDNSettings applies them.
             if( showTargetLines( vmis_in ) )
             {
                writer_in.print  ( "       <TD>" );
                vmis_in.VMIS_GenItemInputHTML( VMISbasenode.toPathString( children[x] ) + TARGLINE_CHILD_PC, "GenDataNode", writer_in, C++, null, null, null );
                vmis_in.VMIS_GenItemInputHTML( VMISbasenode.toPathString( children[x] ) + PUBNUM_CHILD_PC, "GenDataNode", writer_in, C++, null, null, null );
                vmis_in.VMIS_GenItemInputHTML( VMISbasenode.toPathString( children[x] ) + APPEARNRING_CHILD_PC, "GenDataNode", writer_in, C++, null, null, null );
                vmis_in.VMIS_GenItemInputHTML( VMISbasenode.toPathString( children[x] ) + APPEARANCES_CHILD_PC, "GenDataNode", writer_in, C++, null, null, null );
                writer_in.println( "       </TD>" );
             }
             writer_in.println( "   </TR>" );
          }
          writer_in.println( "</TABLE>" );
       }
       catch( Exception e )
       {
          // Rows already written stay in the output. The message follows them, and the stack
          // traces go inside an HTML comment so they appear in the page source but are not
          // rendered.
          writer_in.println( "<P>There was a problem loading the page.<P>" );
          writer_in.println( "" );
          writer_in.println( "<!--" );
          writer_in.println( "" );
          e.printStackTrace( writer_in );
          writer_in.println( "" );
          // For a fatal exception the wrapped original exception's trace is written too.
          if( e instanceof VMISFatalException )
          {
             ((VMISFatalException) e ).getOriginalException().printStackTrace( writer_in );
             writer_in.println( "" );
          }
          writer_in.println( "// -->" );
          writer_in.println( "" );
       }
    }
    /**
    <P>
      Clears the values of all the Target Lines assigned to every DN in the {@link vmis.utility.DNselection DNselection}
      page.
    </P>
    @param vmis_in   The handle to the current VMIS instance.
    **/
    public void clearTargetLines( VMIS vmis_in ) throws VMISException
    {
      // The DN list comes from DNselection rather than from NodeGetChildren.
      String[][] dn_node_list = DNselection.getDNPathList( vmis_in );
      // The last three slots of this array are filled as DN, "S", "TargetLine". The same array is
      // reused for every DN.
      String[] path_index_to_targetline = AMISplaceholder.prepareInObjArray( path, 3 );
      path_index_to_targetline[ path_index_to_targetline.length - 2 ] = "S";
      path_index_to_targetline[ path_index_to_targetline.length - 1 ] = "TargetLine";
      for( int x=0; x<dn_node_list.length; x++ )
      {
        // Only the DN slot changes per iteration, set to the last element of that DN's path.
        path_index_to_targetline[ path_index_to_targetline.length - 3 ] = dn_node_list[x][ dn_node_list[x].length - 1 ];
        // Each DN is cleared by setting its TargetLine to the empty string. Failures are swallowed
        // per DN, so a missing or mistyped node is skipped silently.
        try{
           ((TargetLine__node)vmis_in.getNode( path_index_to_targetline, "GenDataNode" )).NodeSetValue( vmis_in.amis, vmis_in, "" );
        } catch( Exception e ) { }
      }
    }
    /**
    <P>
       Returns null.
    </P>
    @param vmis_in The handle to the current VMIS instance.
    @return null
    **/
    protected String[] getSpecializedChildren(VMIS vmis_in ) throws VMISException { return( null ); }
    /**
    <P>
       Returns the dynamic children by taking the selected DNs from the
       {@link vmis.nodes.specialized.NMIS1__path.DNdata__path.DataApply__path.Invoke__node
       Invoke__node}.
    </P>
    @param amis_in Not used.
    @param vmis_in The handle to the current VMIS instance.
    @return A list of paths to the dynamic child nodes.
    **/
    public String[][] NodeGetChildren( AMISplaceholder amis_in, VMIS vmis_in ) throws VMISException
    {
       // Exceptions here are not caught, including a cast failure if the node is not an
       // Invoke__node.
       String[] dn_node_list = ((Invoke__node)vmis_in.getNode( "NMIS1|DNdata|DataApply|Invoke", "NmisMenuItemNode" )).getSelectedDNNodeList( vmis_in );
       // One child per selected DN, in the same order. An empty selection gives an empty array,
       // and the loops that use it do nothing.
       String[][] curlist = new String[ dn_node_list.length ][];
       for( int x=0; x<curlist.length; x++ )
       {
          // A fresh array is built for each child, with one extra slot that receives the DN name.
          curlist[x] = AMISplaceholder.prepareInObjArray( path, 1 );
          curlist[x][ curlist[x].length - 1 ] = dn_node_list[x];
       }
       return curlist;
    }
}
