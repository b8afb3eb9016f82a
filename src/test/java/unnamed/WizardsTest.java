package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appengine.WizardInstance;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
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
import org.junit.jupiter.api.Test;

import vmis.VMIS;

/** The Wizards servlet's jobs, served by an embedded Jetty on 127.0.0.1. */
class WizardsTest
{
  static final String TEMPLATE = "Diagnostics|KSU||Maintenance|Configuration|Startup|Template";
  static Server server;
  static String base;

  @BeforeAll
  static void start() throws Exception
  {
    server = new Server();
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
      if ( query.startsWith( "?load" ) ) c.setRequestProperty( "Content-Type", "application/x-java-serialized-object" );
      try ( OutputStream out = c.getOutputStream() ) { out.write( body ); }
    }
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

  @Test
  void launchedWizardShowsItsPageAndTakesAnUpdate() throws Exception
  {
    String page = launch( "QStart", "admin", "admin" );
    String iid = page.replaceAll( "(?s).*instance_id=([0-9]+).*", "$1" );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "Start DN" ) );
    String update = "?action=update&instance_id=" + iid + "&AT=" + enc( "Diagnostics|KSU||Maintenance|Configuration|Startup|StartDN" )
                    + "&V=" + enc( "\"305\"" ) + "&P=S&DT=GenMenuDataNode";
    assertEquals( "OK", post( update, null ).trim() );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "VALUE=\"305\"" ) );
    assertTrue( post( "?instance_id=" + iid, "nav=Cancel".getBytes() ).contains( "The wizard was cancelled." ) );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "No wizard runs with the instance id " + iid ) );
  }

  @Test
  void unknownInstanceIsRefused() throws Exception
  {
    assertTrue( post( "?instance_id=42", null ).contains( "No wizard runs with the instance id 42" ) );
    assertEquals( "E", post( "?action=update&instance_id=42&AT=x&V=%221%22&P=S&DT=GenDataNode", null ).trim() );
  }

  @Test
  void loginRefusals() throws Exception
  {
    assertTrue( launch( "DNRenumber", "admin", "wrong" ).contains( "The user name or password is not valid." ) );
    assertTrue( launch( "DNRenumber", "", "admin" ).contains( "No username." ) );
    assertTrue( launch( "DNRenumber", "admin", "" ).contains( "No password." ) );
    assertTrue( launch( "ISDNDataInt", "admin", "admin" ).contains( "Failed." ) );
  }

  @Test
  void addUserLoadIsQueuedAndApplied() throws Exception
  {
    WizardInstance wi = new WizardInstance( 0, "Users", "", "", "" );
    wi.settings.add( new String[] { TEMPLATE, "GenMenuDataNode", "DID" } );
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try ( ObjectOutputStream oos = new ObjectOutputStream( bytes ) )
    {
      oos.writeObject( "admin" );
      oos.writeObject( "admin" );
      oos.writeObject( "127.0.0.1" );
      oos.writeObject( wi );
    }
    assertTrue( post( "?load=AddUser", bytes.toByteArray() ).startsWith( "Queued wizard instance" ) );
    String value = null;
    for ( int i = 0; i < 50 && !"DID".equals( value ); i++ )
    {
      Thread.sleep( 100 );
      value = new VMIS( "127.0.0.1", "admin", "admin" ).VMIS_GetValue( TEMPLATE, "GenMenuDataNode" );
    }
    assertEquals( "DID", value );
  }
}
