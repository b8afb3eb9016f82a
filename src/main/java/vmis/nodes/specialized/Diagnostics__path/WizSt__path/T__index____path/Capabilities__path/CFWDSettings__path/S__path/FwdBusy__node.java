/*
 * Converts a busy-forwarding setting between the form the server stores and the directory-number
 * form users see, and checks input with the FwdBusy helper. Both filters turn null or empty input
 * into an empty string and pass anything else to DNselection. The public static converters are
 * also used by HLInternalNo__node.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.CFWDSettings__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.DNselection;
import vmis.utility.sethelpers.FwdBusy;

public class FwdBusy__node
   extends AbstractDataNode
{
   public FwdBusy__node( VMIS data, VMISbasenode parent, String [] path, Integer index )
      throws VMISInvalidIndexException
   {
      super( data, parent, path, index );
      // Assigned after super() returns, so config_info always ends up holding FwdBusy's
      // configuration.
      config_info = FwdBusy.getConfigureInfo();
   }

   protected void ensureValidValue( AMISplaceholder amis, VMIS data,
                                    String value )
      throws VMISException
   {
      FwdBusy.ensureValidValue( data, value );
   }

   protected String filterFromServer( VMIS data, String value )
   {
      // Null or empty input never reaches DNselection; the server value becomes an empty string
      // instead.
      if (null == value || 0 == value.length())
      {
         value = "";
      } else {
         value = convertSetToDN( data, value );
      }
      return value;
   }

   public static String convertSetToDN (VMIS data, String value)
   {
      return DNselection.convertSetToDN (data, value);
   }


   protected String filterToServer( VMIS data, String value )
   {
      if (null == value || 0 == value.length())
      {
         value = "";
      } else {
         value = convertDNToSet( data, value );
      }
      return value;
   }

   public static String convertDNToSet (VMIS data, String value)
   {
      return DNselection.convertDNToSet (data, value);
   }


}
