/*
 * Holds the hotline external number, which the HLExternalNo helper shows or hides according to
 * this node's path. Reading a visible node that has no value falls back to an empty string.
 * Validation passes the node's config_info to the helper along with the value.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.Hotline__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.HLExternalNo;

public class HLExternalNo__node
   extends AbstractDataNode
{
   public HLExternalNo__node( VMIS data, VMISbasenode parent, String [] path, Integer index )
      throws VMISInvalidIndexException
   {
      super( data, parent, path, index );
      config_info = HLExternalNo.getConfigureInfo();
   }

   public boolean isVisible( VMIS data )
      throws VMISException
   {
      return HLExternalNo.isVisible( data, getPathCopy() );
   }

   public String NodeGetValue( AMISplaceholder amis, VMIS data )
      throws VMISException
   {
      String ret = super.NodeGetValue( amis, data );

      // Unlike the sibling nodes, the fallback here is an empty string rather than a helper
      // default. It is stored and marked valid so it is not worked out again on the next read.
      if (isVisible( data ) && null == ret)
      {
         value = "";
         setValidData( true ); // new value - mark as valid
         ret = value;
      }

      return ret;
   }

   protected void ensureValidValue( AMISplaceholder amis, VMIS data,
                                    String value )
      throws VMISException
   {
      HLExternalNo.ensureValidValue( data, config_info, value );
   }
}
