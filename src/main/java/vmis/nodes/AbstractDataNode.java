/*
 * A node that stands for one configuration item holding data. Its value is read from the system
 * while the valid-data flag is clear and cached after; applying writes the value back. A node whose
 * value the user sees in another form than the system keeps converts it in its two filters.
 */
package vmis.nodes;

import unnamed.StatusObject;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;

/**
 * A node holding one item's data.
 */
public abstract class AbstractDataNode extends VMISbasenode
{
  /**
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public AbstractDataNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp ) throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
  }

  /**
   * @return The moniker (label) unique to this type of node
   */
  public String getNodeType()
  {
    return "GenDataNode";
  }

  /**
   * Reads the value from the system unless a valid one is cached.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The value, or null when the node is hidden or the system has no such item
   * @throws VMISException
   */
  public String NodeGetValue( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    if ( !isVisible( vmis ) )
      return null;
    if ( !isValidData( vmis ) )
    {
      ConfigureInfo fresh = amis.getData( path, getNodeType() );
      if ( null == fresh )
        return null;
      if ( null == config_info )
        config_info = fresh;
      value = filterFromServer( vmis, fresh.getValue() );
      setValidData( true );
    }
    return value;
  }

  /**
   * Writes the value to the system.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  public void NodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    if ( isValidData( vmis ) && ( null != value ) )
    {
      Object [][] data = { NodeGetConfigInfo( amis, vmis ).toArray() };
      data[0][1] = filterToServer( vmis, value );
      StatusObject status = amis.setData( path, data );
      if ( ( null == status ) || !status.isOK() )
        throw new VMISApplyFailedException( status, getPathCopy() );
    }
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param value A value as the system keeps it
   * @return The value as the user sees it; by default the same
   */
  protected String filterFromServer( VMIS vmis, String value )
  {
    return value;
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param value A value as the user sees it
   * @return The value as the system keeps it; by default the same
   */
  protected String filterToServer( VMIS vmis, String value )
  {
    return value;
  }
}
