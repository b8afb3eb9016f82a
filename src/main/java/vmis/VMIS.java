/*
 * One session with the telephone system: logs in through the management interface and grows the
 * tree of configuration nodes on demand. A node's class is the specialized one whose package
 * encodes its path (Diagnostics|KSU||Maintenance|Startup|Region is
 * vmis.nodes.specialized.Diagnostics__path.KSU_Maintenance__path.Startup__path.Region__node, and
 * an index such as "T[2]" is "T__index__"), else the generic kind the type string names. There is
 * one node a path, whatever type string asks for it.
 */
package vmis;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import vmis.exceptions.VMISException;
import vmis.exceptions.VMISFatalException;
import vmis.nodes.VMISbasenode;

/**
 * A session with the system and its tree of nodes.
 */
public class VMIS
{
  /** The door to the system's management interface. */
  public AMISplaceholder amis;
  private HashMap nodes = new HashMap();
  private VMISreporter reporter;
  private int coldstart_queued_count = 0;

  /**
   * Logs in to the system.
   *
   * @param server The system's address
   * @param user The account name
   * @param pass The account's password
   * @throws VMISException when the login is refused, the account may not configure or the system is not ready
   */
  public VMIS( String server, String user, String pass ) throws VMISException
  {
    amis = new AMISplaceholder( server, user, pass );
    prepareHomeDirectory();
    reporter = new VMISreporter( new File( getHomeDirectory(), "logs" + File.separator + user + "-" + System.currentTimeMillis() ) );
  }

  /**
   * @return The directory the program keeps its files in (the system property vmis.home, else .wizards in the user's home)
   */
  public static File getHomeDirectory()
  {
    return new File( System.getProperty( "vmis.home", System.getProperty( "user.home" ) + File.separator + ".wizards" ) );
  }

  /**
   * @return The file whose presence lets the Quick Start wizard run
   */
  private static File getQSRunFile()
  {
    return new File( getHomeDirectory(), "qstart.run" );
  }

  /**
   * @return Whether the Quick Start wizard may run
   */
  public static boolean existsQSRunFile()
  {
    prepareHomeDirectory();
    return getQSRunFile().exists();
  }

  /**
   * Creates the home directory of a new installation, with the Quick Start run file in it.
   */
  private static void prepareHomeDirectory()
  {
    if ( !getHomeDirectory().exists() )
      resurrectQSRunFile();
  }

  /**
   * Creates the Quick Start run file again, so that the wizard may run once more.
   */
  public static void resurrectQSRunFile()
  {
    try
    {
      getHomeDirectory().mkdirs();
      getQSRunFile().createNewFile();
    }
    catch ( java.io.IOException e )
    {
      e.printStackTrace();
    }
  }

  /**
   * Deletes the Quick Start run file once the wizard has run.
   */
  public static void deleteQSRunFile()
  {
    getQSRunFile().delete();
  }

  /**
   * @return The log of this session
   */
  public VMISreporter getVMISreporter()
  {
    return reporter;
  }

  /**
   * Counts the telephony cold starts that the applies of this session ask for.
   *
   * @param change How many more are asked for
   */
  public void updateTelephonyColdStartQueuedCount( int change )
  {
    coldstart_queued_count += change;
  }

  /**
   * Finds the node at a path, growing it (and the pages above it) when it does not exist yet.
   *
   * @param path The node's path
   * @param type The generic kind to grow when the path has no class of its own
   * @return The node
   * @throws VMISException
   */
  public VMISbasenode getNode( String path, String type ) throws VMISException
  {
    return getNode( VMISbasenode.toPathArray( path ), type );
  }

  /**
   * Finds the node at a path, growing it (and the pages above it) when it does not exist yet.
   *
   * @param path The node's path
   * @param type The generic kind to grow when the path has no class of its own
   * @return The node
   * @throws VMISException
   */
  public synchronized VMISbasenode getNode( String [] path, String type ) throws VMISException
  {
    String key = VMISbasenode.toPathString( path );
    VMISbasenode node = (VMISbasenode)nodes.get( key );
    if ( null != node )
      return node;
    VMISbasenode parent = null;
    if ( 1 < path.length )
    {
      String [] parentPath = new String[path.length - 1];
      System.arraycopy( path, 0, parentPath, 0, parentPath.length );
      parent = getNode( parentPath, type.endsWith( "MenuDataNode" ) ? "GenMenuItemNode" : "GenPageNode" );
    }
    Class nodeClass = findSpecializedClass( path );
    try
    {
      if ( null == nodeClass )
        nodeClass = Class.forName( "vmis.nodes." + type.replaceFirst( "^Nmis", "Gen" ) );
      node = (VMISbasenode)nodeClass.getConstructor( VMIS.class, VMISbasenode.class, String [].class, Integer.class )
                                    .newInstance( this, parent, path, Integer.valueOf( path.length ) );
    }
    catch ( InvocationTargetException e )
    {
      if ( e.getCause() instanceof VMISException )
        throw (VMISException)e.getCause();
      throw new VMISFatalException( e );
    }
    catch ( ReflectiveOperationException e )
    {
      throw new VMISFatalException( e );
    }
    nodes.put( key, node );
    return node;
  }

  private static Class findSpecializedClass( String [] path )
  {
    StringBuffer name = new StringBuffer( "vmis.nodes.specialized" );
    for ( int i = 0; i < path.length; i++ )
      name.append( '.' ).append( path[i].replace( "||", "_" ).replaceAll( "\\[\\d*\\]", "__index__" ) )
          .append( i < path.length - 1 ? "__path" : "__node" );
    try
    {
      Class found = Class.forName( name.toString() );
      return Modifier.isAbstract( found.getModifiers() ) ? null : found;
    }
    catch ( ClassNotFoundException e )
    {
      return null;
    }
  }

  /**
   * @param path The node's path
   * @param type The generic kind of the node
   * @return The node's value
   * @throws VMISException
   */
  public String VMIS_GetValue( String path, String type ) throws VMISException
  {
    return getNode( path, type ).NodeGetValue( amis, this );
  }

  /**
   * @param path The node's path elements
   * @param type The generic kind of the node
   * @return The node's value
   * @throws VMISException
   */
  public String VMIS_GetValue( String [] path, String type ) throws VMISException
  {
    return getNode( path, type ).NodeGetValue( amis, this );
  }

  /**
   * @param path The node's path
   * @param value The new value
   * @param type The generic kind of the node
   * @throws VMISException
   */
  public void VMIS_SetValue( String path, String value, String type ) throws VMISException
  {
    getNode( path, type ).NodeSetValue( amis, this, value );
  }

  /**
   * @param path The node's path
   * @param type The generic kind of the node
   * @return The paths of the node's children
   * @throws VMISException
   */
  public String [][] VMIS_GetChildren( String path, String type ) throws VMISException
  {
    return getNode( path, type ).NodeGetChildren( amis, this );
  }

  /**
   * @param path The node's path
   * @param type The generic kind of the node
   * @return The name shown for the node
   * @throws VMISException
   */
  public String VMIS_GetName( String path, String type ) throws VMISException
  {
    return VMIS_GetName( VMISbasenode.toPathArray( path ), type );
  }

  /**
   * @param path The node's path elements
   * @param type The generic kind of the node
   * @return The name shown for the node
   * @throws VMISException
   */
  public String VMIS_GetName( String [] path, String type ) throws VMISException
  {
    VMISbasenode node = getNode( path, type );
    if ( null != amis.getData( path, node.getNodeType() ) ) // a node grown as another kind may not have read its item's name yet
      node.NodeGetConfigInfo( amis, this );
    return node.getNodeName();
  }

  /**
   * @param path The node's path
   * @param type The generic kind of the node
   * @return The index of the node's nearest indexed path element
   * @throws VMISException
   */
  public int VMIS_GetIndex( String path, String type ) throws VMISException
  {
    return getNode( path, type ).getIndex();
  }

  /**
   * @param path The node's path elements
   * @param type The generic kind of the node
   * @return The index of the node's nearest indexed path element
   * @throws VMISException
   */
  public int VMIS_GetIndex( String [] path, String type ) throws VMISException
  {
    return getNode( path, type ).getIndex();
  }

  /**
   * Writes the HTML input of a node.
   *
   * @param path The node's path
   * @param type The generic kind of the node
   * @param out Where the HTML goes
   * @param n The number of the input on its page
   * @param node_path Handed to the node
   * @param id Handed to the node
   * @param label Handed to the node
   * @throws VMISException
   */
  public void VMIS_GenItemInputHTML( String path, String type, PrintWriter out, int n, String [] node_path, String id,
                                     String label ) throws VMISException
  {
    getNode( path, type ).generateItemInputHTML( out, this, n, node_path, id, label );
  }
}
