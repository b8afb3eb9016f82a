/*
 * Covers the servlet's own jobs rather than one wizard: launching and cancelling, answers for
 * unknown instances and bad logins, the AddUser load of a serialized WizardInstance, and how the
 * SubmitToServer applet reads its reply. Most tests use the shared helpers; the load tests build
 * the serialized body themselves, and the last one talks to a raw socket server instead of the
 * servlet so it can control how the reply arrives.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appengine.WizardInstance;

import java.applet.AppletStub;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import vmis.VMIS;

/** The Wizards servlet's jobs. */
class WizardsTest extends ServletTestBase
{
  /**
   * Startup template item that the queued AddUser instance sets to DID.
   */
  static final String TEMPLATE = "Diagnostics|KSU||Maintenance|Configuration|Startup|Template";

  @Test
  void launchedWizardShowsItsPageAndTakesAnUpdate() throws Exception
  {
    String page = launch( "QStart", "admin", "admin" );
    // Same extraction as launchAdmin, done here on the launch page itself.
    String iid = page.replaceAll( "(?s).*instance_id=([0-9]+).*", "$1" );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "Start DN" ) );
    // Written out by hand here; it matches the query update sends.
    String update = "?action=update&instance_id=" + iid + "&AT=" + enc( "Diagnostics|KSU||Maintenance|Configuration|Startup|StartDN" )
                    + "&V=" + enc( "\"305\"" ) + "&P=S&DT=GenMenuDataNode";
    assertEquals( "OK", post( update, null ).trim() );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "VALUE=\"305\"" ) );
    assertTrue( post( "?instance_id=" + iid, "nav=Cancel".getBytes() ).contains( "The wizard was cancelled." ) );
    // After Cancel the instance is gone, so the same id is unknown.
    assertTrue( post( "?instance_id=" + iid, null ).contains( "No wizard runs with the instance id " + iid ) );
  }

  @Test
  void unknownInstanceIsRefused() throws Exception
  {
    assertTrue( post( "?instance_id=42", null ).contains( "No wizard runs with the instance id 42" ) );
    // An update for an unknown instance answers with a bare E and no reason.
    assertEquals( "E", post( "?action=update&instance_id=42&AT=x&V=%221%22&P=S&DT=GenDataNode", null ).trim() );
  }

  @Test
  void loginRefusals() throws Exception
  {
    assertTrue( launch( "DNRenumber", "admin", "wrong" ).contains( "The user name or password is not valid." ) );
    assertTrue( launch( "DNRenumber", "", "admin" ).contains( "No username." ) );
    assertTrue( launch( "DNRenumber", "admin", "" ).contains( "No password." ) );
    // Launching ISDNDataInt with a valid login is expected to answer Failed.
    assertTrue( launch( "ISDNDataInt", "admin", "admin" ).contains( "Failed." ) );
  }

  /** An AddUser body: the admin account, this machine and the given instance. */
  static byte[] addUserBody( Object instance ) throws Exception
  {
    // Four objects in a fixed order: the account's name and password, the system address and the
    // instance.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try ( ObjectOutputStream oos = new ObjectOutputStream( bytes ) )
    {
      oos.writeObject( "admin" );
      oos.writeObject( "admin" );
      oos.writeObject( "127.0.0.1" );
      oos.writeObject( instance );
    }
    return bytes.toByteArray();
  }

  @Test
  void addUserLoadIsQueuedAndApplied() throws Exception
  {
    // An instance of the Users wizard with one setting row: path, node type and value.
    WizardInstance wi = new WizardInstance( 0, "Users", "", "", "" );
    wi.settings.add( new String[] { TEMPLATE, "GenMenuDataNode", "DID" } );
    assertTrue( post( "?load=AddUser", addUserBody( wi ) ).startsWith( "Queued wizard instance" ) );
    String value = null;
    // The load is queued and applied in the background, so the test polls up to 50 times, 100 ms
    // apart, until the template reads DID.
    for ( int i = 0; i < 50 && !"DID".equals( value ); i++ )
    {
      Thread.sleep( 100 );
      value = new VMIS( "127.0.0.1", "admin", "admin" ).VMIS_GetValue( TEMPLATE, "GenMenuDataNode" );
    }
    assertEquals( "DID", value );
  }

  /** A class that no AddUser body holds; it notes when it is read. */
  static class Foreign implements Serializable
  {
    /**
     * Static so the test can see whether the servlet ran readObject on its copy.
     */
    static boolean read = false;

    /**
     * Records any deserialization of this class; the test expects it never to happen.
     */
    private void readObject( ObjectInputStream in ) { read = true; }
  }

  @Test
  void addUserLoadRefusesAnotherClass() throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)new URL( base + "?load=AddUser" ).openConnection();
    c.setDoOutput( true );
    c.setRequestProperty( "Content-Type", "application/x-java-serialized-object" );
    // Same body as a valid load, but with a Foreign object in the instance position.
    c.getOutputStream().write( addUserBody( new Foreign() ) );
    assertEquals( 400, c.getResponseCode() );
    assertTrue( new String( c.getErrorStream().readAllBytes() ).contains( "The instance could not be loaded" ) );
    // The refusal must come before the Foreign object is read, so its readObject never sets the
    // flag.
    assertFalse( Foreign.read );
  }

  @Test
  void submitToServerReadsAnAnswerThatArrivesInParts() throws Exception
  {
    String answer = "E The Start DN value must be a positive integer.";
    // One-connection server on a free local port that plays the servlet's side by hand.
    ServerSocket slow = new ServerSocket( 0, 1, InetAddress.getByName( "127.0.0.1" ) );
    new Thread( () -> {
      try ( Socket s = slow.accept(); OutputStream out = s.getOutputStream() )
      {
        // Reads the request once and ignores its content.
        s.getInputStream().read( new byte[4096] );
        // Sends headers with the full Content-Length but only the first 20 characters of the body,
        // then the rest 300 ms later, so a reader that stops after the first chunk would return a
        // cut answer.
        out.write( ( "HTTP/1.1 200 OK\r\nContent-Type: text/html\r\nContent-Length: " + answer.length() + "\r\n\r\n" + answer.substring( 0, 20 ) ).getBytes() );
        out.flush();
        Thread.sleep( 300 );
        out.write( answer.substring( 20 ).getBytes() );
      }
      catch ( Exception e ) {}
    } ).start();
    // Creating an Applet throws HeadlessException in a headless JVM, so the property is turned off
    // first.
    System.setProperty( "java.awt.headless", "false" ); // the applet is never shown
    SubmitToServer applet = new SubmitToServer();
    // The proxy returns 5000 for every AppletStub call, whatever method is asked.
    applet.setStub( (AppletStub)Proxy.newProxyInstance( getClass().getClassLoader(), new Class[] { AppletStub.class },
                                                        ( p, m, a ) -> "5000" ) ); // the page's instance_id
    // Send must return the whole answer, joined from both parts.
    assertEquals( answer, applet.Send( "http://127.0.0.1:" + slow.getLocalPort() + "/Wizards", "x", "S", "0", "GenMenuDataNode" ) );
    slow.close();
  }
}
