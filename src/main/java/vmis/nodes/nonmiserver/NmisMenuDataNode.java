/*
 * Base for menu-type tree nodes whose value is fetched and applied by subclass code, following the
 * same pattern as the plain data-node base but built on the menu data node superclass. Reads use
 * the same cache rule: invisible nodes give null, and otherwise performSpecializedGet runs only
 * while the valid-data flag is clear, after which the flag is set. Applying is split: NodeApply
 * does nothing, and the real work happens in ParentMenuItemNodeApply, which requires valid data
 * and hands off to performSpecializedApply. No ConfigureInfo exists for this kind, so asking for a
 * fresh one always fails.
 */
package vmis.nodes.nonmiserver;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractMenuDataNode;
import vmis.nodes.VMISbasenode;

/**
 * This class serves as the superclass for any node that performs the actual Non-MIS server communication to get,
 * set, or apply data from within the node itself.  Nodes of this type don't really have "their own data", of course,
 * and so while they do exist in the VMIS tree structure in order to accept the setting of data on them, the way they
 * function is very different from VMIS tree nodes that actually store their own data.  In addition, this type of node
 * has a ConfigureInfo object with data relevant to a subfeature, etc. by which these Non-MIS server type nodes are
 * extended.  If this is an object of a subclass and isn't actually represented in the tree, then some exception will be
 * incurred sooner or later if you try letting the user interact with this node.<br>
 * In some sense, it's a wrapper, but not in the usual sense: In a typical usage of a wrapper, you wrap something you
 * already have, in order to change its interface, etc.  Since instantiating the object is the same as "growing" it, the
 * sense with which this fits is slightly but significantly different.<br><br>
 * In all other senses, these are normal nodes, just like any other.  The way they are interacted with is just basically
 * hidden from the user.
 */
public abstract class NmisMenuDataNode extends AbstractMenuDataNode
{
  /**
   * This is the constructor for the NmisMenuDataNode class.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public NmisMenuDataNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp )
                                                                                     throws VMISInvalidIndexException
  {
    // Linking into the tree and index checks are done by the superclass; a
    // VMISInvalidIndexException raised there propagates unchanged.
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
    // Always writable, regardless of the VMIS object passed in.
    return false;
  }

  /**
   * This method returns a moniker describing the type of node this is.  This is used for communication within VMIS.
   *
   * @return The moniker (label) unique to this type of node
   */
  public String getNodeType()
  {
    // Identifies this node kind within VMIS. Node lookups pass this type string; Region__node, for
    // example, requests the Version node with it. Subclasses that don't override this method
    // report the same label.
    return "NmisMenuDataNode";
  }

  /**
   * Applying is done through <code>ParentMenuItemNodeApply()</code>, so this does nothing.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by <code>Amis</code>
   * @throws VMISException
   */
  public void NodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    // Empty for the default implementation
  }


  /**
   * Applies this node's data through the specialized implementation, provided the node holds valid data.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by <code>Amis</code>
   * @throws VMISException
   */
  public void ParentMenuItemNodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl )
                                                                                        throws VMISException
  {
    // Same guard as the plain data node's apply: the hook runs only on valid data, and amis is not
    // passed on, so the subclass does its own communication.
    if ( isValidData( vmis ) )
    {
      performSpecializedApply( vmis, rl );
    }
    else
    {
      // Signals an apply with nothing to send, naming the node by a copy of its path.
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
    // An invisible node returns null at once and leaves value and the valid-data flag untouched.
    if ( isVisible( vmis ) )
    {
      if ( !isValidData( vmis ) )
      {
        // Fetch only on a cache miss; an exception from the hook leaves value and the flag
        // unchanged, so the next call tries again.
        value = performSpecializedGet( vmis );
        // Once set, later reads skip the hook, and ParentMenuItemNodeApply is allowed to proceed.
        setValidData( true );
      }
    }
    else
      return null;
    // Returns the cached or freshly fetched value; if the subclass hook returned null, null comes
    // back here too, with the flag still set.
    return value;
  }

  /**
   * This node type has no ConfigureInfo object to retrieve, so this always throws.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return Never returns normally
   * @throws VMISException Always
   */
  public ConfigureInfo retrieveFreshConfigureInfo( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    // No ConfigureInfo is built for this node type, so any caller that needs one gets this
    // exception; the message names ensureValidValue as the caller that would hit it.
    throw new VMISException( "An 'NmisMenuDataNode' used the superclass 'ensureValidValue' method, but didn't have a valid ConfigureInfo object." );
  }


  /**
   * Called from <code>ParentMenuItemNodeApply()</code> to apply this node's data.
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
