/*
 * Starts one embedded Jetty server per test class with the Wizards servlet at /Wizards and gives
 * the tests small HTTP helpers on top of it. post is the single transport; launch, launchAdmin,
 * update and finish build the launch form, the applet-style update query and the finishing post on
 * it. base holds the server's URL once start has run, so the helpers work only between the
 * BeforeAll and AfterAll hooks.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** The Wizards servlet served by an embedded Jetty on 127.0.0.1, for the tests of its jobs. */
abstract class ServletTestBase
{
  static Server server;
  static String base;

  @BeforeAll
  static void start() throws Exception
  {
    server = new Server();
    // No port is set, so Jetty binds a free one; base reads it back after start.
    ServerConnector connector = new ServerConnector( server );
    connector.setHost( "127.0.0.1" );
    server.addConnector( connector );
    ServletContextHandler context = new ServletContextHandler();
    context.addServlet( Wizards.class, "/Wizards" );
    server.setHandler( context );
    server.start();
    base = "http://127.0.0.1:" + connector.getLocalPort() + "/Wizards";
  }

  @AfterAll
  static void stop() throws Exception
  {
    server.stop();
  }

  static String post( String query, byte[] body ) throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL( base + query ).openConnection();
    if ( body != null )
    {
      c.setDoOutput( true );
      // Only ?load bodies are marked as serialized objects; other bodies keep the connection's
      // default content type.
      if ( query.startsWith( "?load" ) ) c.setRequestProperty( "Content-Type", "application/x-java-serialized-object" );
      try ( OutputStream out = c.getOutputStream() ) { out.write( body ); }
    }
    // A reply outside 2xx makes getInputStream throw, so such a reply fails the test rather than
    // returning text.
    try ( InputStream in = c.getInputStream() ) { return new String( in.readAllBytes(), StandardCharsets.UTF_8 ); }
  }

  static String launch( String wizard, String user, String pass ) throws Exception
  {
    return post( "", ( "launch=" + wizard + "&username=" + user + "&password=" + pass ).getBytes() );
  }

  static String enc( String s ) throws Exception
  {
    return URLEncoder.encode( s, "UTF-8" );
  }

  /** Launches a wizard as admin; returns its instance id. */
  static String launchAdmin( String wizard ) throws Exception
  {
    // The greedy prefix keeps the digits after the last instance_id= on the page; if none is
    // there, the whole page comes back unchanged.
    return launch( wizard, "admin", "admin" ).replaceAll( "(?s).*instance_id=([0-9]+).*", "$1" );
  }

  /** Sends one value as SubmitToServer does; returns the servlet's answer. */
  static String update( String iid, String at, String value, String type ) throws Exception
  {
    // The value is quoted before encoding, so 305 travels as %22305%22; P=S and the node type DT
    // complete the query.
    return post( "?action=update&instance_id=" + iid + "&AT=" + enc( at ) + "&V=" + enc( "\"" + value + "\"" ) + "&P=S&DT=" + type,
                 null ).trim();
  }

  /** Finishes a wizard and reloads its page until the result shows; returns that page. */
  static String finish( String iid, String form ) throws Exception
  {
    String page = post( "?instance_id=" + iid, ( form + "&nav=Finish" ).getBytes() );
    // Polls every 100 ms, at most 300 times or about 30 seconds, while the page still says the
    // apply is running; after that the last page is returned as it is.
    for ( int i = 0; i < 300 && page.contains( "Applying the settings" ); i++ )
    {
      Thread.sleep( 100 );
      page = post( "?instance_id=" + iid, null );
    }
    return page;
  }

}
