/*
 * Provides a Yes/No setting for one DECT-ready DN that the rest of the configuration reads to
 * decide whether a handset is included for registration. A lazily looked-up handle to the
 * DECTreadyDNs page node is shared by construction and validation. At construction the value
 * defaults to "Yes" only if that node permits another Yes child. On validation a change from "No"
 * to "Yes" is refused once 32 settings are already "Yes". The page shows a drop-down whose change
 * handler posts the new selection back. Applying a change has no side effect.
 */
package vmis.nodes.specialized.NMIS1__path.DECT__path.DECTreadyDNs__path.Set__index____path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisDataNode;
import vmis.nodes.specialized.NMIS1__path.DECT__path.DECTreadyDNs__node;

/**
<P>
   Corresponds to the "|NMIS1|DECT|DECTreadyDNs|*|S|CreatePortable" node and all its instances.
   When the value of this setting is "Yes", the corresponding Portable Handset will be included for
   DECT Registration, otherwise it will not be included for DECT Registration.
</P><P>
   Please see the javadoc comment in {@link vmis.nodes.VMISnode VMISnode} for important implementation details about
   classes derived from VMISnode.
</P>

**/
public class CreatePortable__node
   extends NmisDataNode
{
   /**
   <P>
   Stores the {@link vmis.ConfigureInfo ConfigureInfo} object for this node
   </P>
   **/
   private ConfigureInfo CreatePortable_configinfo = new ConfigureInfo( "Create handset", "", "rw", "", "b", "i", "7", "Yes|No", "CreatePortable", "", "", "" );
   /**
   <P>
   A handle to the {@link vmis.nodes.specialized.NMIS1__path.DECT__path.DECTreadyDNs__node DECTreadyDNs__node} 
   object for this NMIS instance. This is primarily used to verify that the number of Create Portable settings
   involving "Yes" is not greater than a certain amount.
   </P>
   **/
   private DECTreadyDNs__node drDNnode = null;

   public CreatePortable__node( VMIS vmis_in, VMISbasenode parent_in, String[] path_in, Integer index_in ) throws VMISInvalidIndexException
   {
     super ( vmis_in, parent_in, path_in, index_in );
     // Replaces the inherited config_info with this node's own settings, so any later lookup of
     // this node's configuration sees the "Yes|No" choices defined above.
     config_info = CreatePortable_configinfo;
     // The && short-circuits, so allowedYesChild is only called once the handle exists; if the
     // lookup fails the node keeps whatever value the base constructor left and is not marked
     // valid.
     if( ensureDRDNhandle( vmis_in ) && drDNnode.allowedYesChild() ){ value = "Yes"; setValidData( true ); }
   }
   /** 
   <P>
      This function always returns a "No" value.
   </P>
   **/
   protected String performSpecializedGet(VMIS vmis) throws VMISException { return "No"; }
   /**
   <P>
      Obtains a handle to the {@link vmis.nodes.specialized.NMIS1__path.DECT__path.DECTreadyDNs__node DECTreadyDNs__node}
      instance for this NMIS so that it can be used in order to ensure that the number of Create Portable
      settings involving "Yes" is not greater than a certain amount.
   </P>
   @param vmis_in The handle to the current VMIS instance.
   @return        <code>true</code> if it is now valid to use the {@link #drDNnode} variable.
   **/
   private boolean ensureDRDNhandle( VMIS vmis_in )
   {
     // The lookup runs only while the handle is still null, so a failed attempt is retried on the
     // next call and a successful one is reused.
     if( null == drDNnode )
     {
       // Any exception, including a ClassCastException if the node found is of another type, is
       // swallowed and leaves drDNnode null.
       try{ drDNnode = (DECTreadyDNs__node)vmis_in.getNode( "NMIS1|DECT|DECTreadyDNs", "GenPageNode" ); }
       catch( Exception e ) { }
     }
     // Callers must test this result before touching drDNnode.
     return( null != drDNnode );
   }
   /**
   <P>
      No consequence will occur when a Create Portable setting is changed.
   </P>
   **/
   protected void performSpecializedApply(VMIS vmis, VMISrebootlistener rebootlist) throws VMISException { }
   /**
   <P>
      Generates HTML code displaying the current setting of this node.
   </P>
   @param writer_in  The object used to write HTML code to create a user
        interface which will enable the user to change the value of the node.
   @param vmis_in    The handle to the current VMIS instance.
   @param childnum_in The number used to build the input ID and the change function name.
   @param path_in    Ignored.
   @param id_in      Ignored.
   @param label_in   Ignored.
   **/
   public void generateItemInputHTML( PrintWriter writer_in, VMIS vmis_in, int childnum_in, String[] path_in, String id_in, String label_in ) throws VMISException
   {
      // first print the javascript to do a "PUT" whenever the value changes
      writer_in.println( "<SCRIPT LANGUAGE=\"JavaScript\">" );
      writer_in.println( "<!--" );
      // Both the function name and the input ID come from childnum_in, which ties this handler to
      // the SELECT written below.
      writer_in.println( "function " + VMISbasenode.getChangemadeFunctionName( childnum_in ) + " { " );
      // The node's own path, the currently selected OPTION element and the node type are passed to
      // SubmitSet.
      writer_in.println( "    SubmitSet( document.URL, \"S\", \"" + VMISbasenode.toPathString( path ) + "\", " );
      writer_in.println( "               document.Values." + VMISbasenode.getInputID( childnum_in ) + ".options[ " +
                         "document.Values." + VMISbasenode.getInputID( childnum_in ) +
                         ".selectedIndex ]," );
      writer_in.println( "               \"" + getNodeType() + "\" ); }" );
      writer_in.println( "// --> " );
      writer_in.println( "</SCRIPT> " );

      // generate a drop-down box for the specified bit field
      String[] options = NodeGetConfigInfo( vmis_in.amis, vmis_in ).getTokenizedOptions();
      // selectidx stays 0 when the current value is null or matches no option, so the first option
      // is shown as selected.
      int numOptions = options.length;
      int selectidx = 0;
      // This local shadows the node's value field and holds the value read through NodeGetValue.
      String value = NodeGetValue( vmis_in.amis, vmis_in );
      if( null!=value ){
         for( int n=0; n<numOptions; n++ ){
            // Matching ignores case: a value of "yes" against options {"Yes","No"} gives selectidx
            // 0, and "NO" gives 1.
            if( 0==value.compareToIgnoreCase( options[n] ) ){
               selectidx = n;
               // Setting n past the end stops the loop at the first match.
               n = options.length;
            }
         }
      }
      writer_in.println( "<SELECT NAME=" + VMISbasenode.getInputID( childnum_in ) + " onChange=" + VMISbasenode.getChangemadeFunctionName( childnum_in ) + ">" );
      for( int n=0; n<numOptions; n++ ){
         // Only the option whose index equals selectidx is marked selected.
         writer_in.println( "<OPTION VALUE=\"" + options[n] + "\"" + VMISbasenode.evaluateSelected( selectidx==n ) + ">" + options[n] );
      }
      writer_in.println( "</SELECT>" );
   }
   /**
   <P>
      This function checks to see if a user is trying to create anymore portables, if so it checks 
      DECTreadyDNs and see if the DECTready list has been filled up and if so it throws an exception.
   </P>
   **/
   protected void ensureValidValue( AMISplaceholder amis_in, VMIS vmis_in, String value_in ) throws VMISException
   {
     // The base checks run first, so a value they reject never reaches the handset count.
     super.ensureValidValue( amis_in, vmis_in, value_in );
     // only need to check if this 'CreatePortable' setting is changing from "No" to "Yes".
     if( 0==value_in.compareToIgnoreCase( "Yes" ) && 0==NodeGetValue(amis_in,vmis_in).compareToIgnoreCase( "No" ) )
     {
       // Reached only for a No-to-Yes change, so re-saving a node that is already "Yes" never
       // counts against the limit. With 31 existing "Yes" settings the change passes; with 32 it
       // throws. If the handle cannot be obtained, the limit is not checked at all.
       if( ensureDRDNhandle( vmis_in ) && 32 <= drDNnode.getNumberCreatePortableYes( vmis_in ) )
       {
         throw new VMISInvalidSelectionException( "No more than 32 DECT handsets may be created." );
       }
     }
   }
}
