/*
 * Holds the hotline internal number, whose visibility and default come from the HLInternalNo
 * helper. Before the input field is rendered, fresh data from the helper is written into
 * config_info. Values going to or from the server pass through FwdBusy__node's static converters,
 * except values containing "Direct dial set", which pass through unchanged in both directions.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.Hotline__path.S__path;

import java.io.PrintWriter;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.CFWDSettings__path.S__path.FwdBusy__node;
import vmis.utility.DNselection;
import vmis.utility.sethelpers.HLInternalNo;

public class HLInternalNo__node
   extends AbstractDataNode
{
   public HLInternalNo__node( VMIS data, VMISbasenode parent, String [] path, Integer index )
      throws VMISInvalidIndexException
   {
      super( data, parent, path, index );
      config_info = HLInternalNo.getConfigureInfo();
   }

   public boolean isVisible( VMIS data )
      throws VMISException
   {
      return HLInternalNo.isVisible( data, getPathCopy() );
   }

   public String NodeGetValue( AMISplaceholder amis, VMIS data )
      throws VMISException
   {
      String ret = super.NodeGetValue( amis, data );

      if (isVisible( data ) && null == ret)
      {
         value = HLInternalNo.getDefault();
         setValidData( true ); // new value - mark as valid
         ret = value;
      }

      return ret;
   }

   public void generateItemInputHTML( PrintWriter w, VMIS data,
                                      int selIndex, String [] path,
                                      String itemname, String helpname )
      throws VMISException
   {
      // This is refreshed on every render and written into config_info slot 7 before the
      // superclass builds the HTML, so the field reflects current data and not the data from
      // construction time.
      String directDialpath = HLInternalNo.getRefreshedValidData(data);
      config_info.set (7, directDialpath);
      super.generateItemInputHTML (w, data, selIndex, path, itemname, helpname);
   }

   protected String filterToServer (VMIS data, String value)
   {
      // because the hotline directDial entry may have the text "Direct dial set".
      if (-1 == value.indexOf ("Direct dial set"))
      {
         int chnum;
         // The displayed form carries the "DN:" prefix that filterFromServer adds; for example,
         // "DN:1234" becomes "DN 1234" here before DNselection.getDNasInteger reduces it to an
         // integer.
         String chnumStr = value.replace (':', ' ');
         chnum = DNselection.getDNasInteger (chnumStr);
         value = "" + chnum;
         value = FwdBusy__node.convertDNToSet (data, value);
      }
      return value;
   }  // filterToServer

   protected String filterFromServer (VMIS data, String value)
   {
      if (-1 == value.indexOf ("Direct dial set"))
      {
         value = FwdBusy__node.convertSetToDN (data, value);
         // The prefix added here is what filterToServer removes, by turning the colon into a space
         // before parsing.
         value = "DN:" + value;
      }
      return value;
   }  // filterFromServer

}
