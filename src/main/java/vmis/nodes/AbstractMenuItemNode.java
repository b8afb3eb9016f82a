/*
 * A menu item: an action of the system. Each request to invoke it raises its invoke count; on
 * apply, the menu's data nodes are written first and then, if it was asked for, the action runs.
 */
package vmis.nodes;

import java.util.Vector;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;

/**
 * A node that invokes an action of the system.
 */
public abstract class AbstractMenuItemNode extends VMISbasenode
{
  private int invoke_count = 0;

  /**
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public AbstractMenuItemNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp )
                                                                                     throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
  }

  /**
   * @return The moniker (label) unique to this type of node
   */
  public String getNodeType()
  {
    return "GenMenuItemNode";
  }

  /**
   * Asks for the action to run more (or fewer) times at the next apply.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param change How much the count changes
   */
  public void NodeUpdateInvokeCount( VMIS vmis, int change )
  {
    invoke_count += change;
    setValidData( 0 < invoke_count );
  }

  /**
   * Applies the menu's data nodes and then, if asked for, the action.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  public void NodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    Vector collected = new Vector();
    viewCurrentChildren( collected, amis, vmis );
    applyChildrenFirst( collected, amis, vmis, rl );
    if ( 0 < invoke_count )
    {
      applyInvoke( amis, vmis, rl );
      NodeUpdateInvokeCount( vmis, -invoke_count );
    }
  }

  /**
   * Collects the nodes grown below this one.
   *
   * @param tocollect Where the nodes go
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @throws VMISException
   */
  protected void viewCurrentChildren( Vector tocollect, AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    tocollect.addAll( children );
  }

  /**
   * Applies the menu data nodes among the collected ones.
   *
   * @param collected The collected nodes
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  protected void applyChildrenFirst( Vector collected, AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl )
                                                                                              throws VMISException
  {
    for ( int i = 0; i < collected.size(); i++ )
      if ( collected.get( i ) instanceof AbstractMenuDataNode )
        ( (AbstractMenuDataNode)collected.get( i ) ).ParentMenuItemNodeApply( amis, vmis, rl );
  }

  /**
   * Tells the system to run the action.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  protected void applyInvoke( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    Object [][] data = { { getNodeName(), "1", "rw", "", "t", "i", "1", "", path[path.length - 1], "", "", "" } };
    unnamed.StatusObject status = amis.setData( path, data );
    if ( ( null == status ) || !status.isOK() )
      throw new VMISApplyFailedException( status, getPathCopy() );
  }
}
