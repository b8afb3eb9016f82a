/*
 * STAND-IN for the telephone system's management interface, which can't be had here. It keeps the
 * system's configuration items in memory, loaded once from the plain data file amis-data.txt
 * (stubs/src/main/resources), accepts the accounts listed there and stores what is written.
 * A read gives back what the file or an earlier write put there; a line whose path has "[]"
 * describes that item of every entry of a list ("Set[]" stands for Set[0], Set[1], ...). Loading
 * the data starts the stand-in of the DECT maintenance console (DECTConsole).
 */
package vmis;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import unnamed.StatusObject;

import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInsufficientPermissionsException;
import vmis.exceptions.VMISLoginFailedException;
import vmis.exceptions.VMISSystemNotReadyException;

/**
 * The door to the system's configuration items.
 */
public class AMISplaceholder
{
  private static final String DATA_FILE = "/amis-data.txt";
  private static Map items = null;
  private static Map accounts = null;

  /**
   * Logs in.
   *
   * @param server The system's address
   * @param user The account name
   * @param pass The account's password
   * @throws VMISException when the login is refused, the account may not configure or the system is not ready
   */
  public AMISplaceholder( String server, String user, String pass ) throws VMISException
  {
    load();
    String [] account = (String [])accounts.get( user );
    if ( ( null == account ) || !account[1].equals( pass ) )
      throw new VMISLoginFailedException( "The user name or password is not valid." );
    if ( !"admin".equals( account[2] ) )
      throw new VMISInsufficientPermissionsException( "The account '" + user + "' may not configure the system." );
  }

  private static synchronized void load() throws VMISSystemNotReadyException
  {
    if ( null != items )
      return;
    Map readItems = new LinkedHashMap();
    Map readAccounts = new LinkedHashMap();
    try ( InputStream in = AMISplaceholder.class.getResourceAsStream( DATA_FILE ) )
    {
      BufferedReader reader = new BufferedReader( new InputStreamReader( in, StandardCharsets.UTF_8 ) );
      for ( String line = reader.readLine(); null != line; line = reader.readLine() )
      {
        if ( line.startsWith( "#" ) || ( 0 == line.trim().length() ) )
          continue;
        String [] fields = line.split( "\t", -1 );
        if ( "account".equals( fields[0] ) )
          readAccounts.put( fields[1], fields );
        else
        {
          String [] info = new String[12];
          for ( int i = 0; i < 12; i++ )
            info[i] = ( i + 1 < fields.length ) ? fields[i + 1] : "";
          readItems.put( fields[0], info );
        }
      }
    }
    catch ( Exception e )
    {
      throw new VMISSystemNotReadyException( "The system's configuration can't be read: " + e );
    }
    items = readItems;
    accounts = readAccounts;
    DECTConsole.start( Integer.parseInt( valueOf( "Services|DECT|MCService|TCPPort" ) ) );
  }

  private static ConfigureInfo toInfo( String [] f )
  {
    return new ConfigureInfo( f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11] );
  }

  /**
   * @param path An item's path
   * @param type The kind of node asking
   * @return The item's description, or null when the system has no such item
   */
  public ConfigureInfo getData( String [] path, String type )
  {
    synchronized ( AMISplaceholder.class )
    {
      String key = String.join( "|", path );
      String [] item = (String [])items.get( key );
      if ( null == item ) // an entry of a list has the items its list's "[]" line describes
        item = (String [])items.get( key.replaceAll( "\\[\\d+\\]", "[]" ) );
      return ( null == item ) ? null : toInfo( item );
    }
  }

  /**
   * @param path A page's path
   * @return The names of the items and pages directly below it
   */
  public String [] getChildren( String [] path )
  {
    String prefix = String.join( "|", path ) + "|";
    LinkedHashSet names = new LinkedHashSet();
    synchronized ( AMISplaceholder.class )
    {
      for ( Object key : items.keySet() )
        if ( ( (String)key ).startsWith( prefix ) && ( 0 > ( (String)key ).indexOf( "[]" ) ) )
          names.add( vmis.nodes.VMISbasenode.toPathArray( ( (String)key ).substring( prefix.length() ) )[0] );
    }
    return (String [])names.toArray( new String[names.size()] );
  }

  /**
   * Writes rows of twelve fields; an item that exists takes the row's label and value. A path
   * holding "custom" names the item by the elements before it and the row's item name (field 9);
   * any other path is the item itself.
   *
   * @param path Where the rows go
   * @param rows The rows
   * @return OK, or why the write was refused
   */
  public StatusObject setData( String [] path, Object [][] rows )
  {
    int custom = java.util.Arrays.asList( path ).indexOf( "custom" );
    synchronized ( AMISplaceholder.class )
    {
      for ( int r = 0; r < rows.length; r++ )
      {
        String key = String.join( "|", path );
        if ( 0 <= custom )
          key = String.join( "|", java.util.Arrays.copyOf( path, custom ) ) + "|" + rows[r][8];
        String [] item = (String [])items.get( key );
        if ( ( null != item ) && ( 0 > item[2].indexOf( 'w' ) ) )
          return new StatusObject( false, "'" + item[0] + "' is read-only." );
        if ( null == item )
        {
          item = new String[12];
          for ( int i = 0; i < 12; i++ )
            item[i] = ( i < rows[r].length ) && ( null != rows[r][i] ) ? rows[r][i].toString() : "";
          items.put( key, item );
        }
        else
        {
          item[0] = String.valueOf( rows[r][0] );
          item[1] = String.valueOf( rows[r][1] );
        }
      }
    }
    return new StatusObject( true, "" );
  }

  /**
   * Deletes an item and the items below it.
   *
   * @param path The item's path
   */
  public void deleteData( String [] path )
  {
    removeItems( String.join( "|", path ) );
  }

  static synchronized void removeItems( String key )
  {
    items.keySet().removeIf( k -> k.equals( key ) || ( (String)k ).startsWith( key + "|" ) );
  }

  /**
   * For the DECT console stand-in: its own settings and state are items of the system.
   */
  static synchronized String valueOf( String key )
  {
    String [] item = (String [])items.get( key );
    return ( null == item ) ? null : item[1];
  }

  static synchronized void putItem( String key, String label, String value )
  {
    String [] last = vmis.nodes.VMISbasenode.toPathArray( key );
    items.put( key, new String[] { label, value, "r", "", "t", "s", "24", "", last[last.length - 1], "", "", "" } );
  }

  /**
   * @param path A path
   * @param extra How many empty elements to add
   * @return A copy of the path with that many empty elements after it
   */
  public static String [] prepareInObjArray( String [] path, int extra )
  {
    String [] copy = new String[path.length + extra];
    java.util.Arrays.fill( copy, "" );
    System.arraycopy( path, 0, copy, 0, path.length );
    return copy;
  }
}
