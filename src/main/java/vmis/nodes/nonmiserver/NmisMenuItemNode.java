/*
 * A menu item whose action is the program's own code, not the system's: the invoke step hands
 * off to applySpecializedInvoke.
 */
package vmis.nodes.nonmiserver;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractMenuItemNode;
import vmis.nodes.VMISbasenode;

/**
 * A menu item run by the program itself.
 */
public abstract class NmisMenuItemNode extends AbstractMenuItemNode
{
  /**
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public NmisMenuItemNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp ) throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
  }

  /**
   * @return The moniker (label) unique to this type of node
   */
  public String getNodeType()
  {
    return "NmisMenuItemNode";
  }

  /**
   * Runs the action through the subclass.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  protected void applyInvoke( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    applySpecializedInvoke( vmis, rl );
  }

  /**
   * Called from <code>applyInvoke()</code> to run the action.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  protected abstract void applySpecializedInvoke( VMIS vmis, VMISrebootlistener rl ) throws VMISException;
}
