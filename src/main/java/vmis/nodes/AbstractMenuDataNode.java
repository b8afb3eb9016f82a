/*
 * A data node that belongs to a menu: it is applied by its parent menu item through
 * ParentMenuItemNodeApply, not on its own.
 */
package vmis.nodes;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;

/**
 * A data node applied through its menu.
 */
public abstract class AbstractMenuDataNode extends AbstractDataNode
{
  /**
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public AbstractMenuDataNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp )
                                                                                     throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
  }

  /**
   * @return The moniker (label) unique to this type of node
   */
  public String getNodeType()
  {
    return "GenMenuDataNode";
  }

  /**
   * Applying is done through <code>ParentMenuItemNodeApply()</code>, so this does nothing.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  public void NodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
  }

  /**
   * Writes the value to the system, as the menu that owns this node applies.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  public void ParentMenuItemNodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    super.NodeApply( amis, vmis, rl );
  }
}
