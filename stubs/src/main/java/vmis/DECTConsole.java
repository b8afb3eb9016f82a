/*
 * STAND-IN for the maintenance console of the system's DECT module, a device that can't be had
 * here. It listens on 127.0.0.1 at the port of the item Services|DECT|MCService|TCPPort. A session
 * gives the console password (item Services|DECT|MCService|Password) as its first line, then one
 * command a line; what the console writes goes to every open session, as on the real console's
 * monitor. A wrong password is answered "INCORRECT PASSWORD" (a session closed before its first
 * line tried none), a command it doesn't know
 * "Err unknown command", each other command "OK". Its state is kept as items of the system:
 * the settings (Services|DECT|S1|PARI, ...) and the registered portables
 * (Services|DECT|Portables|Portable[DN]); COLDSTART clears both, CLEAR DIALPLAN the portables.
 */
package vmis;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * The DECT maintenance console stand-in.
 */
class DECTConsole implements Runnable
{
  private static final String DECT = "Services|DECT|";
  private static Vector sessions = new Vector(); // the writers of the open sessions
  private Socket socket;

  private DECTConsole( Socket socket )
  {
    this.socket = socket;
  }

  /**
   * Listens at the port, in a daemon thread; a port in use leaves the console to whoever has it.
   */
  static void start( int port )
  {
    try
    {
      ServerSocket server = new ServerSocket( port, 10, InetAddress.getByName( "127.0.0.1" ) );
      daemon( () -> {
        while ( true )
          try
          {
            daemon( new DECTConsole( server.accept() ) );
          }
          catch ( Exception e )
          {
            return;
          }
      } );
    }
    catch ( Exception e )
    {
      System.err.println( "The DECT console stand-in can't listen at port " + port + ": " + e );
    }
  }

  private static void daemon( Runnable r )
  {
    Thread t = new Thread( r, "DECT console" );
    t.setDaemon( true );
    t.start();
  }

  private static void write( String line )
  {
    synchronized ( sessions )
    {
      for ( int i = 0; i < sessions.size(); i++ )
        ( (PrintWriter)sessions.get( i ) ).print( line + "\r\n" );
      for ( int i = 0; i < sessions.size(); i++ )
        ( (PrintWriter)sessions.get( i ) ).flush();
    }
  }

  public void run()
  {
    PrintWriter out = null;
    try ( Socket s = socket )
    {
      out = new PrintWriter( s.getOutputStream() );
      synchronized ( sessions )
      {
        sessions.add( out );
      }
      BufferedReader in = new BufferedReader( new InputStreamReader( s.getInputStream() ) );
      String password = in.readLine();
      if ( null == password ) // closed without a line, as a monitor that only listens: no login was tried
        return;
      if ( !password.equals( AMISplaceholder.valueOf( DECT + "MCService|Password" ) ) )
      {
        write( "INCORRECT PASSWORD" );
        return;
      }
      write( "OK logged in" );
      for ( String line = in.readLine(); null != line; line = in.readLine() )
      {
        write( "> " + line );
        write( command( line.trim() ) );
      }
    }
    catch ( Exception e )
    {
      // the session ends
    }
    finally
    {
      synchronized ( sessions )
      {
        sessions.remove( out );
      }
    }
  }

  private static String command( String line )
  {
    String [] words = line.split( " ", 2 );
    String word = words[0].toUpperCase();
    if ( "COLDSTART".equals( word ) )
    {
      AMISplaceholder.removeItems( DECT + "S1" );
      AMISplaceholder.removeItems( DECT + "Portables" );
    }
    else if ( "CLEAR DIALPLAN".equalsIgnoreCase( line ) )
      AMISplaceholder.removeItems( DECT + "Portables" );
    else if ( "PORTABLE".equals( word ) && ( 2 == words.length ) )
      AMISplaceholder.putItem( DECT + "Portables|Portable[" + words[1] + "]", "Portable " + words[1], words[1] );
    else if ( ( "PARI".equals( word ) || "INSTALLNAME".equals( word ) || "MOBILERECORDING".equals( word ) ) && ( 2 == words.length ) )
      AMISplaceholder.putItem( DECT + "S1|" + word, word, words[1] );
    else if ( !"WARMSTART".equals( word ) )
      return "Err unknown command";
    return "OK";
  }
}
