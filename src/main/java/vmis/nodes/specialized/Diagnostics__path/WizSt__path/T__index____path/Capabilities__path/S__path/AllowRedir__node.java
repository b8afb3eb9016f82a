/*
 * A redirection-permission data node that inherits all its behaviour; only its configuration comes
 * from the AllowRedir helper.
 */
package vmis.nodes.specialized.Diagnostics__path.WizSt__path.T__index____path.Capabilities__path.S__path;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;
import vmis.utility.sethelpers.AllowRedir;

public class AllowRedir__node
   extends AbstractDataNode
{
   public AllowRedir__node( VMIS data, VMISbasenode parent, String [] path, Integer index )
      throws VMISInvalidIndexException
   {
      super( data, parent, path, index );
      // Set after super() returns, so config_info holds AllowRedir's configuration.
      config_info = AllowRedir.getConfigureInfo();
   }
}
