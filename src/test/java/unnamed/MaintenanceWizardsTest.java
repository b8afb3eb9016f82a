/*
 * Exercises three maintenance wizards through the servlet, the DS30 split, the DN block renumber
 * and the trunk module view, and reads the system afterwards through a new VMIS login. Values go
 * in either as form fields with finish or as single update calls under the RenumberDNs settings;
 * each update answers OK, or E followed by the reason shown to the user. The renumber tests set
 * the source range before the start DN, because the start DN is checked against that range.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.nodes.VMISbasenode;

/** The DS30 split, DN renumber and trunk module wizards, launched through the servlet. */
class MaintenanceWizardsTest extends ServletTestBase
{
  /**
   * Terminals-and-sets list under which the renumbered sets are read back by their labels.
   */
  static final String TNS = "Services|KSU||TelephonyFeatures|DNs|TermsNSets|";
  static final String RENUMBER = "NMIS1|RenumberDNs|S|";

  static ConfigureInfo item( String path ) throws Exception
  {
    return new VMIS( "127.0.0.1", "admin", "admin" ).amis.getData( VMISbasenode.toPathArray( path ), "GenDataNode" );
  }

  @Test
  void ds30SplitIsAppliedAndTheSystemReboots() throws Exception
  {
    String iid = launchAdmin( "DS30" );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "VALUE=\"6\"" ) ); // the public length of the system
    // I2=Yes confirms the split; the apply reports a reboot, and the DS30 split item then holds
    // 3/5.
    assertTrue( finish( iid, "I2=Yes" ).contains( "The settings were applied; the system reboots now." ) );
    assertEquals( "3/5", item( "Diagnostics|KSU||Maintenance|Configuration|Ds30SplitHead2|Ds30Split2" ).getValue() );
  }

  @Test
  void dnBlockIsRenumbered() throws Exception
  {
    String iid = launchAdmin( "DNRenumber" );
    assertEquals( "OK", update( iid, RENUMBER + "Renumber_from", "DN 225", "NmisDataNode" ) );
    assertEquals( "OK", update( iid, RENUMBER + "Renumber_to", "DN 226", "NmisDataNode" ) );
    assertEquals( "OK", update( iid, RENUMBER + "NewDN_start", "300", "NmisDataNode" ) );
    // Reloading shows the computed end of the new block: the two DNs 225 and 226, starting at 300,
    // end at DN 301.
    assertTrue( post( "?instance_id=" + iid, null ).contains( "DN 301 (a total of 2 DNs.)" ) );
    assertTrue( finish( iid, "I0=DN+225&I1=DN+226&I2=300" ).contains( "The settings were applied." ) );
    // The renumber keeps the set entries and changes their labels: Set[4] and Set[5] now read DN
    // 300 and DN 301.
    assertEquals( "DN 300", item( TNS + "Set[4]" ).getLabel() );
    assertEquals( "DN 301", item( TNS + "Set[5]" ).getLabel() );
  }

  @Test
  void renumberRangeThatConflictsIsRefused() throws Exception
  {
    String iid = launchAdmin( "DNRenumber" );
    update( iid, RENUMBER + "Renumber_from", "DN 225", "NmisDataNode" );
    update( iid, RENUMBER + "Renumber_to", "DN 226", "NmisDataNode" );
    String start = RENUMBER + "NewDN_start";
    // With 225 to 226 as the source, a start of 223 gives 223 to 224, which already exist; 900 and
    // 150 clash with a destination code and the park prefix.
    assertEquals( "E DNs already exist in the range specified to re-number to.", update( iid, start, "223", "NmisDataNode" ) );
    assertEquals( "E 'DN 900' would conflict with 'Destination code 9'.", update( iid, start, "900", "NmisDataNode" ) );
    assertEquals( "E 'DN 150' would conflict with the 'Park prefix' access code.", update( iid, start, "150", "NmisDataNode" ) );
  }

  @Test
  void trunkModulesAreShownAndTheirTypeIsReadOnly() throws Exception
  {
    String iid = launchAdmin( "TrunkMod" );
    String page = post( "?instance_id=" + iid, null );
    // Module 1 is listed with its position, and its type field is disabled on the page.
    assertTrue( page.contains( "Module 1 (1/3)" ) && page.contains( "VALUE=\"DTM\" DISABLED" ) );
    String type = "Resources|KSU||MBModules|HWModule[0]|S1|ModType";
    // ModType is read-only, so the update is refused with E and the item keeps DTM, as the last
    // assertion shows.
    assertEquals( "E 'Actual Bus Type' is read-only.", update( iid, type, "BRI", "GenDataNode" ) );
    // The next page shows a module of type BRI.
    assertTrue( post( "?instance_id=" + iid, "nav=Next".getBytes() ).contains( "VALUE=\"BRI\"" ) );
    assertTrue( finish( iid, "" ).contains( "The settings were applied." ) );
    assertEquals( "DTM", item( type ).getValue() );
  }
}
