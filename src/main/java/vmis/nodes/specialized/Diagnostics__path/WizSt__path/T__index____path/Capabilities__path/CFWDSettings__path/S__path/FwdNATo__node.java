/*
 * Holds the no-answer forwarding target, which is checked by the FwdNATo helper. DNselection
 * translates it between the server's set form and the directory-number form. The conversions match
 * FwdBusy__node's, but they call DNselection directly rather than going through static wrappers.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.CFWDSettings__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.DNselection;
import vmis.utility.sethelpers.FwdNATo;

public class FwdNATo__node
   extends AbstractDataNode
{
   public FwdNATo__node( VMIS data, VMISbasenode parent, String [] path, Integer index )
      throws VMISInvalidIndexException
   {
      super( data, parent, path, index );
      config_info = FwdNATo.getConfigureInfo();
   }

   protected void ensureValidValue( AMISplaceholder amis, VMIS data,
                                    String value )
      throws VMISException
   {
      FwdNATo.ensureValidValue( data, value );
   }


   protected String filterToServer( VMIS data, String value )
   {
      // Null and empty values both go to the server as an empty string, and anything else is
      // converted to set form.
      if (null == value || 0 == value.length())
      {
         value = "";
      } else {
         value = DNselection.convertDNToSet( data, value );
      }
      return value;
   }


   protected String filterFromServer( VMIS data, String value )
   {
      // Empty values are handled the same way as outgoing ones, so an empty value stays empty
      // after a round trip.
      if (null == value || 0 == value.length())
      {
         value = "";
      } else {
         value = DNselection.convertSetToDN( data, value );
      }
      return value;
   }

}
