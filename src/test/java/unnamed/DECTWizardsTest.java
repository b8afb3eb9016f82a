/*
 * Drives the DECT configuration and mobility-record wizards through the servlet, then reads the
 * resulting DECT items back through a new VMIS login. Each wizard is launched for its instance id,
 * fed form posts and update calls, and finished with finish, which waits until the apply result is
 * shown. item then reads one item under the DECT services page. The console-password test changes
 * a shared item, so it restores it in a finally block to keep the other tests' applies working.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.nodes.VMISbasenode;

/** The DECT wizards against the DECT console stand-in, launched through the servlet. */
class DECTWizardsTest extends ServletTestBase
{
  /**
   * Path prefix of the per-set rows on the wizard's DECTreadyDNs page; update appends
   * Set[n]|S|CreatePortable to it.
   */
  static final String READY = "NMIS1|DECT|DECTreadyDNs|";

  static VMIS system() throws Exception
  {
    return new VMIS( "127.0.0.1", "admin", "admin" );
  }

  static ConfigureInfo item( String path ) throws Exception
  {
    // Prefixes Services|DECT| to the given path; the assertNull in the first test relies on
    // getData giving null for an item the system lacks.
    return system().amis.getData( VMISbasenode.toPathArray( "Services|DECT|" + path ), "GenDataNode" );
  }

  static String dectCfgWithTwoPortables() throws Exception
  {
    String iid = launchAdmin( "DectCfg" );
    // I0 and I1 are the values the first test reads back from S1|PARI and S1|INSTALLNAME.
    post( "?instance_id=" + iid, "I0=12345&I1=Main+Office&I2=No&nav=Next".getBytes() );
    // Turns CreatePortable off for Set[2] through Set[5], four updates that must each answer OK;
    // the first test then finds portables 221 and 222 but none for 223.
    for ( int n = 2; n < 6; n++ )
      assertEquals( "OK", update( iid, READY + "Set[" + n + "]|S|CreatePortable", "No", "NmisDataNode" ) );
    return finish( iid, "" );
  }

  @Test
  void dectCfgRegistersTheChosenPortables() throws Exception
  {
    assertTrue( dectCfgWithTwoPortables().contains( "The settings were applied." ) );
    assertEquals( "12345", item( "S1|PARI" ).getValue() );
    assertEquals( "Main Office", item( "S1|INSTALLNAME" ).getValue() );
    assertEquals( "221", item( "Portables|Portable[221]" ).getValue() );
    assertEquals( "222", item( "Portables|Portable[222]" ).getValue() );
    assertNull( item( "Portables|Portable[223]" ) );
  }

  @Test
  void dectMRSetsMobilityRecords() throws Exception
  {
    String iid = launchAdmin( "DectMR" );
    assertTrue( post( "?instance_id=" + iid, "I0=Yes&I1=No&nav=Next".getBytes() ).contains( "DN 226" ) );
    assertTrue( finish( iid, "" ).contains( "The settings were applied." ) );
    assertEquals( "Yes", item( "S1|MOBILERECORDING" ).getValue() );
    assertEquals( "226", item( "Portables|Portable[226]" ).getValue() );
  }

  @Test
  void wrongConsolePasswordFailsTheApply() throws Exception
  {
    setConsolePassword( "CHANGED" );
    try
    {
      // The apply talks to the DECT console, which now expects a different password, so finish
      // returns the failure text instead of the success text.
      assertTrue( dectCfgWithTwoPortables().contains(
          "The settings could not be applied: The default 'INSTA' password was rejected by the DECT module." ) );
    }
    finally
    {
      // Runs in finally so that a failing assertion does not leave the later tests with the
      // changed console password.
      setConsolePassword( "INSTA" );
    }
  }

  static void setConsolePassword( String password ) throws Exception
  {
    // One twelve-field row in the field order of ConfigureInfo's constructor; only the second
    // field, the value, differs between calls.
    Object[][] row = { { "Console password", password, "rw", "", "p", "s", "8", "", "Password", "", "", "" } };
    system().amis.setData( VMISbasenode.toPathArray( "Services|DECT|MCService|Password" ), row );
  }
}
