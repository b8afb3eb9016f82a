/*
 * Base for tree nodes whose value is fetched and applied by subclass code rather than held as
 * stored data, so reads and applies both go through two abstract hooks. NodeGetValue returns null
 * for invisible nodes. Otherwise it fills the inherited value field through performSpecializedGet
 * only while the valid-data flag is clear, then sets the flag so later reads reuse the cached
 * value. NodeApply refuses to run unless that flag is set, so a node must have been read or given
 * data before it can be applied.
 */
package vmis.nodes.nonmiserver;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractDataNode;
import vmis.nodes.VMISbasenode;

/**
 * This class serves as the superclass for any node that performs the actual Non-MIS server communication to get,
 * set, or apply data from within the node itself.  Nodes of this type don't really have "their own data", of course,
 * and so while they do exist in the VMIS tree structure in order to accept the setting of data on them, the way they
 * function is very different from VMIS tree nodes that actually store their own data.  If this is an object of a
 * subclass and isn't actually represented in the tree, then some exception will be incurred sooner or later if you try
 * letting the user interact with this node.<br>
 * In some sense, it's a wrapper, but not in the usual sense: In a typical usage of a wrapper, you wrap something you
 * already have, in order to change its interface, etc.  Since instantiating the object is the same as "growing" it, the
 * sense with which this fits is slightly but significantly different.<br><br>
 * In all other senses, these are normal nodes, just like any other.  The way they are interacted with is just basically
 * hidden from the user.
 */
public abstract class NmisDataNode extends AbstractDataNode
{
  /**
   * This is the constructor for the NmisDataNode class.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public NmisDataNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp ) throws VMISInvalidIndexException
  {
    // Tree linking, path storage and index checks all happen in the superclass; this class adds no
    // state of its own.
    super( vmis, baseNode, path, exp );
  }

  /**
   * This method tells whether or not this node is READONLY.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return TRUE if the node is READONLY, FALSE if not
   */
  public boolean isReadOnly( VMIS vmis )
  {
    // Fixed answer: every node of this kind accepts writes, whatever VMIS object is passed in.
    return false;
  }

  /**
   * This method returns a moniker describing the type of node this is.  This is used for communication within VMIS.
   *
   * @return The moniker (label) unique to this type of node
   */
  public String getNodeType()
  {
    // Label that identifies this node kind inside VMIS; subclasses that don't override it report
    // this same string.
    return "NmisDataNode";
  }

  /**
   * Applies this node's data through the specialized implementation, provided the node holds valid data.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  public void NodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    // The amis argument is not used here; the subclass hook does its own communication and
    // receives only vmis and the reboot listener.
    if ( isValidData( vmis ) )
    {
      performSpecializedApply( vmis, rl );
    }
    else
    {
      // Thrown when the valid-data flag is clear, so nothing reaches performSpecializedApply; the
      // exception carries a copy of this node's path.
      throw new VMISApplyFailedException( "The node has no data to apply.", getPathCopy() );
    }
  }

  /**
   * Since the DataNode implements its getValue locally (in front-end cases, dialog user input, etc.), this roots the
   * call to the appropriate implementation.  However, when the data isn't valid, given the structure of the code, it is
   * easiest to force a local fetch, reguardless of the frontend-ness of the code.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The current value of this node retrieved from wherever the node fetches it.
   * @throws VMISException
   */
  public String NodeGetValue( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    // Invisible nodes yield null without calling the hook or touching the cached value or the
    // flag.
    if ( isVisible( vmis ) )
    {
      if ( !isValidData( vmis ) )
      {
        // Only a cache miss reaches the hook; if it throws, neither value nor the flag is changed,
        // so the next read tries again.
        value = performSpecializedGet( vmis );
        // Marking the data valid makes later reads return the cached value and lets NodeApply
        // proceed until the flag is cleared again.
        setValidData( true );
      }
    }
    else
      return null;
    return value;
  }

  /**
   * Called from <code>NodeApply()</code> to apply this node's data.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by <code>Amis</code>
   * @throws VMISException
   */
  protected abstract void performSpecializedApply( VMIS vmis, VMISrebootlistener rl ) throws VMISException;

  /**
   * Called from <code>NodeGetValue()</code> when the node holds no valid data.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The current value of this node retrieved from wherever the node fetches it.
   * @throws VMISException
   */
  protected abstract String performSpecializedGet( VMIS vmis ) throws VMISException;

}
