/*
 * A data item with no class of its own. It does all its work through the system's description of the item.
 */
package vmis.nodes;

import vmis.VMIS;
import vmis.exceptions.VMISInvalidIndexException;

/**
 * A data item with no class of its own.
 */
public class GenDataNode extends AbstractDataNode
{
  /**
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public GenDataNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp ) throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
  }
}
