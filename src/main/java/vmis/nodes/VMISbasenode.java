/*
 * Root of every node of the VMIS tree. A node stands for one configuration item (or one page of
 * them) at a path; it keeps that item's value and description, a flag telling whether the value
 * is valid, and the tree links to its parent and children.
 */
package vmis.nodes;

import java.io.PrintWriter;
import java.util.Vector;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.base.AdditionalLinks;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;

/**
 * The behaviour that all VMIS tree nodes share.
 */
public abstract class VMISbasenode
{
  /** The full path leading to this node. */
  protected String [] path;
  /** The node above this one, or null at the root. */
  protected VMISbasenode parent;
  /** The nodes grown below this one. */
  protected Vector children = new Vector();
  /** The node's current value. */
  protected String value = null;
  /** The description of the item this node stands for. */
  protected ConfigureInfo config_info = null;
  private boolean valid_data = false;

  /**
   * Links a new node into the tree.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public VMISbasenode( VMIS vmis, VMISbasenode baseNode, String [] path, Integer exp ) throws VMISInvalidIndexException
  {
    this.path = path.clone();
    this.parent = baseNode;
    if ( null != baseNode )
      baseNode.children.add( this );
  }

  /**
   * Joins a path's elements with "|".
   *
   * @param path The path elements
   * @return The path as one string
   */
  public static String toPathString( String [] path )
  {
    return String.join( "|", path );
  }

  /**
   * Splits a path string at its "|" separators; a doubled "||" stays inside its element.
   *
   * @param path The path as one string
   * @return The path elements
   */
  public static String [] toPathArray( String path )
  {
    Vector parts = new Vector();
    StringBuffer part = new StringBuffer();
    for ( int i = 0; i < path.length(); i++ )
    {
      char c = path.charAt( i );
      if ( ( '|' == c ) && ( i + 1 < path.length() ) && ( '|' == path.charAt( i + 1 ) ) )
      {
        part.append( "||" );
        i++;
      }
      else if ( '|' == c )
      {
        parts.add( part.toString() );
        part.setLength( 0 );
      }
      else
        part.append( c );
    }
    parts.add( part.toString() );
    return (String [])parts.toArray( new String[parts.size()] );
  }

  /**
   * @param n The number of the input on its page
   * @return The name of the HTML input of that number
   */
  public static String getInputID( int n )
  {
    return "I" + n;
  }

  /**
   * @param n The number of the input on its page
   * @return The call of the JavaScript function run when that input changes
   */
  public static String getChangemadeFunctionName( int n )
  {
    return "changemade" + n + "()";
  }

  /**
   * @param selected Whether the option is the chosen one
   * @return The attribute that marks an HTML option as chosen, or ""
   */
  public static String evaluateSelected( boolean selected )
  {
    return selected ? " SELECTED" : "";
  }

  /**
   * @param process A started program
   * @return TRUE once the program has ended
   */
  public static boolean processTerminated( Process process )
  {
    return !process.isAlive();
  }

  /**
   * @return A copy of this node's path
   */
  public String [] getPathCopy()
  {
    return path.clone();
  }

  /**
   * @return The index of the nearest indexed path element ("Set[3]" gives 3), or -1 if none
   */
  public int getIndex()
  {
    for ( int i = path.length - 1; i >= 0; i-- )
    {
      int open = path[i].lastIndexOf( '[' );
      if ( ( 0 <= open ) && path[i].endsWith( "]" ) )
      {
        try
        {
          return Integer.parseInt( path[i].substring( open + 1, path[i].length() - 1 ) );
        }
        catch ( NumberFormatException e )
        {
        }
      }
    }
    return -1;
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return TRUE if the node is shown
   * @throws VMISException
   */
  public boolean isVisible( VMIS vmis ) throws VMISException
  {
    return true;
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return TRUE if the node's value was read or set since it was last cleared
   */
  public boolean isValidData( VMIS vmis )
  {
    return valid_data;
  }

  /**
   * @param valid Whether the node's value is valid
   */
  public void setValidData( boolean valid )
  {
    valid_data = valid;
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return TRUE if the node is READONLY, FALSE if not
   */
  public boolean isReadOnly( VMIS vmis )
  {
    return ( null != config_info ) && ( 0 > ( (String)config_info.get( 2 ) ).indexOf( 'w' ) );
  }

  /**
   * @return The moniker (label) unique to this type of node
   */
  public abstract String getNodeType();

  /**
   * @return The name shown for this node
   */
  public String getNodeName()
  {
    if ( ( null != config_info ) && ( 0 < config_info.getLabel().length() ) )
      return config_info.getLabel();
    return path[path.length - 1];
  }

  /**
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The node's value
   * @throws VMISException
   */
  public String NodeGetValue( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    return value;
  }

  /**
   * Checks and takes a new value; it reaches the system when the node is applied.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param newValue The new value
   * @throws VMISException
   */
  public void NodeSetValue( AMISplaceholder amis, VMIS vmis, String newValue ) throws VMISException
  {
    ensureValidValue( amis, vmis, newValue );
    value = newValue;
    setValidData( true );
  }

  /**
   * Refuses a value that is not one of a menu's options.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param newValue The value to check
   * @throws VMISException
   */
  protected void ensureValidValue( AMISplaceholder amis, VMIS vmis, String newValue ) throws VMISException
  {
    ConfigureInfo info = ( null != config_info ) ? config_info : retrieveFreshConfigureInfo( amis, vmis );
    String [] options = info.getTokenizedOptions();
    if ( isMenu( info ) && ( 0 < options.length ) )
      ensureChoice( options, newValue );
    else if ( "bm".equals( info.get( 4 ) ) ) // several choices, joined by "|"
    {
      String [] chosen = toPathArray( newValue );
      for ( int c = 0; c < chosen.length; c++ )
        if ( 0 < chosen[c].length() )
          ensureChoice( options, chosen[c] );
    }
  }

  /**
   * @param info The description of an item
   * @return TRUE if the item is one choice of its options (input kind "b" or "d")
   */
  private static boolean isMenu( ConfigureInfo info )
  {
    return "b".equals( info.get( 4 ) ) || "d".equals( info.get( 4 ) );
  }

  private void ensureChoice( String [] options, String newValue ) throws VMISInvalidSelectionException
  {
    for ( int i = 0; i < options.length; i++ )
      if ( options[i].equalsIgnoreCase( newValue ) )
        return;
    throw new VMISInvalidSelectionException( "'" + newValue + "' is not a choice of '" + getNodeName() + "'." );
  }

  /**
   * Reads the item's description from the system; a description the node already holds keeps its
   * fields and takes the system's value.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The description
   * @throws VMISException when the system has no such item and the node no description
   */
  public ConfigureInfo retrieveFreshConfigureInfo( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    ConfigureInfo fresh = amis.getData( path, getNodeType() );
    if ( null == config_info )
      config_info = fresh;
    else if ( null != fresh )
      config_info.set( 1, fresh.getValue() );
    if ( null == config_info )
      throw new VMISException( "The system has no item '" + toPathString( path ) + "'." );
    return config_info;
  }

  /**
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The description of the item this node stands for
   * @throws VMISException
   */
  public ConfigureInfo NodeGetConfigInfo( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    if ( null == config_info )
      retrieveFreshConfigureInfo( amis, vmis );
    return config_info;
  }

  /**
   * @param info The description of an item
   * @return The HTML input type for it
   */
  public String getTextBoxType( ConfigureInfo info )
  {
    return "p".equals( info.get( 4 ) ) ? "PASSWORD" : "TEXT";
  }

  /**
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The paths of the items directly below this node in the system
   * @throws VMISException
   */
  public String [][] NodeGetChildren( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    return toChildPaths( amis.getChildren( path ) );
  }

  /**
   * @param names Child names
   * @return This node's path with each name added
   */
  protected String [][] toChildPaths( String [] names )
  {
    String [][] paths = new String[names.length][];
    for ( int i = 0; i < names.length; i++ )
    {
      paths[i] = AMISplaceholder.prepareInObjArray( path, 1 );
      paths[i][path.length] = names[i];
    }
    return paths;
  }

  /**
   * Sends this node's data to the system.
   *
   * @param amis This is the AMIS placeholder through which any communication will flow between VMIS and the MIS
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @param rl This is the callback object for any RDS AMIS objects instantiated by VMIS
   * @throws VMISException
   */
  public abstract void NodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl ) throws VMISException;

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return The milliseconds that applying this node may take
   */
  public long getRemainingApplyTime( VMIS vmis )
  {
    return 0;
  }

  /**
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return Links shown beside the node, or null
   */
  protected AdditionalLinks getAdditionalLinks( VMIS vmis )
  {
    return null;
  }

  /**
   * Writes the HTML input of this node: a menu for an item with choices (input kind "b" or "d";
   * several may be chosen where it is "bm"), else a text box. Its change function hands the new value to
   * <code>SubmitSet</code>.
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
    ConfigureInfo info = NodeGetConfigInfo( vmis.amis, vmis );
    String current = NodeGetValue( vmis.amis, vmis );
    boolean multiple = "bm".equals( info.get( 4 ) ); // several choices, joined by "|"
    String [] options = ( multiple || isMenu( info ) ) ? info.getTokenizedOptions() : new String[0];
    java.util.List chosen = java.util.Arrays.asList( toPathArray( null == current ? "" : current.toLowerCase() ) );
    String disabled = isReadOnly( vmis ) ? " DISABLED" : "";
    writeChangeScript( out, n );
    if ( 0 < options.length )
    {
      out.println( "<SELECT NAME=" + getInputID( n ) + ( multiple ? " MULTIPLE" : "" ) + disabled + " onChange=" +
                   getChangemadeFunctionName( n ) + ">" );
      for ( int i = 0; i < options.length; i++ )
        out.println( "<OPTION VALUE=\"" + options[i] + "\"" + evaluateSelected( chosen.contains( options[i].toLowerCase() ) ) +
                     ">" + options[i] );
      out.println( "</SELECT>" );
    }
    else
      out.println( "<INPUT TYPE=" + getTextBoxType( info ) + " NAME=" + getInputID( n ) + " SIZE=" + info.getDataSize() +
                   " MAXLENGTH=" + info.getDataSize() + " VALUE=\"" + ( null == current ? "" : current ) + "\"" + disabled +
                   " onChange=" + getChangemadeFunctionName( n ) + ">" );
  }

  /**
   * Writes the change function of input n, which hands the input's new value to <code>SubmitSet</code>.
   *
   * @param out Where the HTML goes
   * @param n The number of the input on its page
   */
  protected void writeChangeScript( PrintWriter out, int n )
  {
    out.println( "<SCRIPT LANGUAGE=\"JavaScript\">" );
    out.println( "<!--" );
    out.println( "function " + getChangemadeFunctionName( n ) + " { SubmitSet( document.URL, \"S\", \"" +
                 toPathString( path ) + "\", document.Values." + getInputID( n ) + ", \"" + getNodeType() + "\" ); }" );
    out.println( "// -->" );
    out.println( "</SCRIPT>" );
  }
}
