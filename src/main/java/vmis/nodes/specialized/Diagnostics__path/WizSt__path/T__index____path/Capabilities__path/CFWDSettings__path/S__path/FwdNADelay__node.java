/*
 * Holds the no-answer forwarding delay. The FwdNADelay helper decides from this node's path
 * whether the node is visible. Reading a visible node that has no value yields the helper's
 * default and marks it valid.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.CFWDSettings__path.S__path;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.FwdNADelay;

public class FwdNADelay__node
   extends AbstractDataNode
{
   public FwdNADelay__node( VMIS data, VMISbasenode parent, String [] path, Integer index )
      throws VMISInvalidIndexException
   {
      super( data, parent, path, index );
      config_info = FwdNADelay.getConfigureInfo();
   }

   public boolean isVisible( VMIS data )
      throws VMISException
   {
      return FwdNADelay.isVisible( data, getPathCopy() );
   }

   public String NodeGetValue( AMISplaceholder amis, VMIS data )
      throws VMISException
   {
      String ret = super.NodeGetValue( amis, data );

      // isVisible is checked on every read. A hidden node with no value still returns null, while
      // a visible one stores the default in value so later reads see it.
      if (isVisible( data ) && null == ret)
      {
         value = FwdNADelay.getDefault();
         setValidData( true ); // new value - mark as valid
         ret = value;
      }

      return ret;
   }
}
