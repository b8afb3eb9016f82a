/*
 * The mobility of the core software configuration. Its first value is the one that the Version node's
 * load supports; the Version node tells it of changes.
 */
package vmis.nodes.specialized.NMIS1__path.CoreSW__path.Upload__path;

import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.base.CONST;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.VMISbasenode;
import vmis.nodes.nonmiserver.NmisMenuDataNode;

public class Mobility__node extends NmisMenuDataNode
{
  /**
   * This is the constructor for the Mobility__node class.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public Mobility__node( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp ) throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
  }

  /**
   * Takes the value that the Version node chose, without telling it back.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param newValue The new mobility
   */
  public void informChange( VMIS vmis, String newValue )
  {
    value = newValue;
  }

  protected String performSpecializedGet( VMIS vmis ) throws VMISException
  {
    return ( (Version__node)vmis.getNode( CONST.PATH_CSW_Version, "NmisMenuDataNode" ) ).getInitialMobility( vmis );
  }

  protected void performSpecializedApply( VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
  }
}
