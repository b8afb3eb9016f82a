/*
 * A page of the tree: a node whose children are other items. Its children are the items below
 * it in the system unless the page names its own, and the system's item at the page's own path
 * names it; a page that is a list ("Line[3]", ...) can grow
 * a new entry through NodeAddChild.
 */
package vmis.nodes;

import java.io.PrintWriter;

import unnamed.StatusObject;

import vmis.AMISplaceholder;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;

/**
 * A node holding other nodes.
 */
public abstract class AbstractPageNode extends VMISbasenode
{
  private AMISplaceholder system; // the system this page belongs to

  /**
   * The flags that tell what may be done with a page in the tree menu, one character each.
   */
  public static class TreeMenuAttributes
  {
    private String attributes;

    /**
     * @param attributes The flags, "1" for set and "0" for clear, one character each
     */
    public TreeMenuAttributes( String attributes )
    {
      this.attributes = attributes;
    }

    /**
     * @param n The number of the flag
     * @return TRUE when the flag is set
     */
    public boolean isSet( int n )
    {
      return ( n < attributes.length() ) && ( '1' == attributes.charAt( n ) );
    }
  }

  /**
   * Builds the page, refusing an index that the page does not accept.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public AbstractPageNode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp ) throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
    if ( path[path.length - 1].endsWith( "]" ) && !isValidIndex( vmis, getIndex() ) )
      throw new VMISInvalidIndexException( "'" + toPathString( path ) + "' has no valid index." );
    config_info = vmis.amis.getData( path, getNodeType() ); // the page's own item, if any, gives its name
    system = vmis.amis;
  }

  /**
   * @return The moniker (label) unique to this type of node
   */
  public String getNodeType()
  {
    return "GenPageNode";
  }

  /**
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @return The tree menu flags of this page
   */
  protected TreeMenuAttributes loadTreeMenuAttribute( AMISplaceholder amis )
  {
    return new TreeMenuAttributes( "" );
  }

  /**
   * @return The name of the entries if this page is a list of them, else null
   */
  protected String isModifyableHomogeneousList()
  {
    return null;
  }

  /**
   * @return The word shown before an entry's number, or null
   */
  protected String getChildPrefixString()
  {
    return null;
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param index An index of this page
   * @return TRUE if the page accepts it
   * @throws VMISInvalidIndexException
   */
  protected boolean isValidIndex( VMIS vmis, int index ) throws VMISInvalidIndexException
  {
    return true;
  }

  /**
   * @param display An entry as the user names it
   * @return Its index
   * @throws VMISInvalidIndexException
   */
  protected int Child_convertDisplayToIndex( String display ) throws VMISInvalidIndexException
  {
    try
    {
      return Integer.parseInt( display.trim() );
    }
    catch ( NumberFormatException e )
    {
      throw new VMISInvalidIndexException( "'" + display + "' is not a valid index." );
    }
  }

  /**
   * @param index An entry's index
   * @return The entry as the user names it
   */
  public String Child_convertIndexToDisplay( int index )
  {
    return "" + index;
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return This page's index as the user names it
   * @throws VMISInvalidIndexException
   */
  public String getDisplayIndex( VMIS vmis ) throws VMISInvalidIndexException
  {
    return "" + getIndex();
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The names of this page's own children, or null when they are the system's
   * @throws VMISException
   */
  protected String [] getSpecializedChildren( VMIS vmis ) throws VMISException
  {
    return null;
  }

  /**
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The paths of the page's children
   * @throws VMISException
   */
  public String [][] NodeGetChildren( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    String [] names = getSpecializedChildren( vmis );
    return ( null == names ) ? super.NodeGetChildren( amis, vmis ) : toChildPaths( names );
  }

  /**
   * Reads the page's own item from the system.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @throws VMISException
   */
  protected void getValidData( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    config_info = amis.getData( path, getNodeType() );
    setValidData( true );
  }

  /**
   * On a list page, takes an entry to add when the page is applied; the entry's page must accept
   * its index.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param newValue The entry as the user names it
   * @throws VMISException
   */
  public void NodeSetValue( AMISplaceholder amis, VMIS vmis, String newValue ) throws VMISException
  {
    if ( ( null != isModifyableHomogeneousList() ) && ( 0 < newValue.trim().length() ) )
    {
      String [] childPath = AMISplaceholder.prepareInObjArray( path, 1 );
      childPath[path.length] = isModifyableHomogeneousList() + "[" + Child_convertDisplayToIndex( newValue.trim() ) + "]";
      vmis.getNode( childPath, "GenPageNode" );
    }
    value = newValue.trim();
  }

  /**
   * Writes a list page's entries and a box for a new one; other pages have no input.
   *
   * @param out Where the HTML goes
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param n The number of the input on its page
   * @param node_path Not used
   * @param id Not used
   * @param label Not used
   * @throws VMISException
   */
  public void generateItemInputHTML( PrintWriter out, VMIS vmis, int n, String [] node_path, String id, String label )
                                                                                              throws VMISException
  {
    if ( null == isModifyableHomogeneousList() )
      return;
    String [][] entries = NodeGetChildren( vmis.amis, vmis );
    for ( int i = 0; i < entries.length; i++ )
      out.print( vmis.VMIS_GetName( entries[i], "GenPageNode" ) + ( i + 1 < entries.length ? ", " : "" ) );
    writeChangeScript( out, n );
    out.println( " Add " + getChildPrefixString() + " <INPUT TYPE=TEXT NAME=" + getInputID( n ) + " SIZE=4 VALUE=\"" +
                 ( null == value ? "" : value ) + "\" onChange=" + getChangemadeFunctionName( n ) + ">" );
  }

  /**
   * Adds an entry to this list page in the system.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param display The entry as the user names it
   * @throws VMISException
   */
  public void NodeAddChild( VMIS vmis, String display ) throws VMISException
  {
    String [] childPath = AMISplaceholder.prepareInObjArray( path, 1 );
    childPath[path.length] = isModifyableHomogeneousList() + "[" + Child_convertDisplayToIndex( display ) + "]";
    vmis.getNode( childPath, "GenPageNode" );
    Object [][] data = { { display, "", "r", "", "t", "s", "24", "", childPath[path.length], "", "", "" } };
    StatusObject status = vmis.amis.setData( childPath, data );
    if ( ( null == status ) || !status.isOK() )
      throw new VMISApplyFailedException( status, childPath );
  }

  /**
   * Deletes all the entries of this page from the system.
   */
  public void NodeDeleteAll()
  {
    String [][] entries = toChildPaths( system.getChildren( path ) );
    for ( int i = 0; i < entries.length; i++ )
      system.deleteData( entries[i] );
  }

  /**
   * Adds the entry a list page was given, then applies the nodes grown below this page.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  public void NodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException
  {
    if ( ( null != isModifyableHomogeneousList() ) && ( null != value ) && ( 0 < value.length() ) )
    {
      NodeAddChild( vmis, value );
      value = null;
    }
    for ( int i = 0; i < children.size(); i++ )
    {
      VMISbasenode child = (VMISbasenode)children.get( i );
      if ( child instanceof AbstractMenuDataNode )
        ( (AbstractMenuDataNode)child ).ParentMenuItemNodeApply( amis, vmis, rl );
      else
        child.NodeApply( amis, vmis, rl );
    }
  }
}
