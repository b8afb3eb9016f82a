/*
 * Walks the new users wizard through the servlet: choosing how users are defined, picking DNs,
 * filling the shared and per-DN settings, then finishing and reading the sets, lines and public
 * numbers back. toNewUsersPage reaches the DN page and returns the instance id and the reply to
 * the DN choice in one string joined by a newline, which the tests split again. Per-DN values go
 * through update under the PerDNSettings path, shared ones through form posts, and finish applies
 * them all before system and item read them back through a new VMIS login.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.nodes.VMISbasenode;

/** The new users wizard, launched through the servlet. */
class NewUsersTest extends ServletTestBase
{
  static final String TNS = "Services|KSU||TelephonyFeatures|DNs|TermsNSets|";
  static final String PER_DN = "NMIS1|DNdata|PerDNSettings|";

  static ConfigureInfo item( String path ) throws Exception
  {
    return new VMIS( "127.0.0.1", "admin", "admin" ).amis.getData( VMISbasenode.toPathArray( path ), "GenDataNode" );
  }

  static String system( String path ) throws Exception
  {
    return item( path ).getValue();
  }

  /**
   * Each DN becomes one more I0 field of the same form, URL-encoded so that DN 223 travels as
   * DN+223; with no DNs the form holds only nav=Next.
   */
  static String toNewUsersPage( String... dns ) throws Exception
  {
    String iid = launchAdmin( "Users" );
    post( "?instance_id=" + iid, "I0=defined+in+this+wizard&nav=Next".getBytes() );
    StringBuilder form = new StringBuilder( "nav=Next" );
    for ( String dn : dns ) form.append( "&I0=" ).append( enc( dn ) );
    // Callers split at the first newline: element 0 is the instance id, the rest is the page.
    return iid + "\n" + post( "?instance_id=" + iid, form.toString().getBytes() );
  }

  @Test
  void finishSetsUpEachChosenDN() throws Exception
  {
    String iid = toNewUsersPage( "DN 223", "DN 224" ).split( "\n" )[0];
    // The shared forward settings; after finish each new set holds FwdBusy Set[1] and FwdNATo
    // Set[0].
    post( "?instance_id=" + iid, "I0=222&I2=221&nav=Next".getBytes() );
    // The hotline page: external number 5551234 and internal DN:221, stored in each set as
    // HLExternalNo and as HLInternalNo Set[0].
    post( "?instance_id=" + iid, "I0=5551234&I1=DN%3A221&I2=Use+prime+line&nav=Next".getBytes() );
    assertEquals( "OK", update( iid, "NMIS1|DNdata|PerDNAdmin|S|ShowTargetLines", "Yes", "NmisDataNode" ) );
    assertEquals( "OK", update( iid, "NMIS1|DNdata|PerDNAdmin|S|AutoAssign", "", "NmisDataNode" ) );
    // Pulls the Auto Assign link's address out of the page's hrefStr script variable; the part
    // after /Wizards is posted as a query on the same servlet.
    String href = post( "?instance_id=" + iid, null ).replaceAll( "(?s).*var hrefStr = \"/Wizards([^\"]*)\".*", "$1" );
    assertTrue( post( href, null ).contains( "VALUE=\"242\"" ) ); // the page that the Auto Assign link shows
    // A non-numeric start is stored with OK, but the next Auto Assign is then refused with a
    // message.
    assertEquals( "OK", update( iid, "NMIS1|DNdata|PerDNAdmin|S|StartAt", "x", "NmisDataNode" ) );
    assertEquals( "E 'starting at' must be a number.", update( iid, "NMIS1|DNdata|PerDNAdmin|S|AutoAssign", "", "NmisDataNode" ) );
    assertEquals( "OK", update( iid, PER_DN + "Set[2]|S|SetName", "Anna", "GenDataNode" ) );
    assertEquals( "OK", update( iid, PER_DN + "Set[2]|S|PublicNumber", "555012", "GenDataNode" ) );
    assertEquals( "OK", update( iid, PER_DN + "Set[3]|S|PublicNumber", "555013", "GenDataNode" ) );
    assertTrue( finish( iid, "" ).contains( "The settings were applied." ) );
    for ( String set : new String[] { "Set[2]", "Set[3]" } )
    {
      assertEquals( "Set[1]", system( TNS + set + "|Capabilities|CFWDSettings|S1|FwdBusy" ) );
      assertEquals( "Set[0]", system( TNS + set + "|Capabilities|CFWDSettings|S1|FwdNATo" ) );
      assertEquals( "5551234", system( TNS + set + "|Capabilities|Hotline|S1|HLExternalNo" ) );
      assertEquals( "Set[0]", system( TNS + set + "|Capabilities|Hotline|S1|HLInternalNo" ) );
    }
    assertEquals( "Anna", system( TNS + "Set[2]|SetName" ) );
    assertEquals( "241", item( TNS + "Set[2]|LineAccess|LineAssign|AssignedLine[240]" ).getLabel() );
    assertEquals( "242", item( TNS + "Set[3]|LineAccess|LineAssign|AssignedLine[241]" ).getLabel() );
    String lines = "Services|KSU||TelephonyFeatures|Lines|AllLines|";
    assertEquals( "555012", system( lines + "AllLine[240]|TrkLnData|ReceivedNumHeading|S1|PublicNum" ) );
    assertEquals( "555013", system( lines + "AllLine[241]|TrkLnData|ReceivedNumHeading|S1|PublicNum" ) );
  }

  @Test
  void finishCopiesTheChosenTemplate() throws Exception
  {
    String iid = launchAdmin( "Users" );
    post( "?instance_id=" + iid, "I0=from+a+pre-defined+template&nav=Next".getBytes() );
    // The first page is sent twice: first without a template, then after nav=Back with Template 1
    // chosen in I1.
    post( "?instance_id=" + iid, "nav=Back".getBytes() );
    post( "?instance_id=" + iid, "I0=from+a+pre-defined+template&I1=Template+1+-+Sales&nav=Next".getBytes() );
    // DN 225 becomes Set[4], which after finish holds the chosen template's AllowRedir and forward
    // values.
    post( "?instance_id=" + iid, "I0=DN+225&nav=Next".getBytes() );
    assertTrue( finish( iid, "" ).contains( "The settings were applied." ) );
    assertEquals( "Y", system( TNS + "Set[4]|Capabilities|S1|AllowRedir" ) );
    assertEquals( "Set[0]", system( TNS + "Set[4]|Capabilities|CFWDSettings|S1|FwdBusy" ) );
  }

  @Test
  void finishWithNoDNIsRefused() throws Exception
  {
    String iid = toNewUsersPage().split( "\n" )[0];
    // With no DN chosen the finish itself fails, and the result page gives the reason.
    assertTrue( finish( iid, "" ).contains( "could not be applied: Choose one or more DNs for the new users." ) );
  }

  @Test
  void dnsOutsideTheSystemAreRefused() throws Exception
  {
    String[] reply = toNewUsersPage( "DN 299" ).split( "\n", 2 );
    // DN 299 is not among the offered choices; the refusal shows on the page that answers the DN
    // choice.
    assertTrue( reply[1].contains( "'DN 299' is not a choice of 'Choose one or more DNs'." ) );
    String iid = reply[0];
    String fwd = "NMIS1|DNdata|Set|Capabilities|CFWDSettings|S|FwdBusy";
    // A forward field refuses a DN with no set, and the target line field refuses an unknown
    // index; only the start of the latter message is checked.
    assertEquals( "E '299' is not a valid DN.", update( iid, fwd, "299", "NmisDataNode" ) );
    assertTrue( update( iid, PER_DN + "Set[2]|S|TargetLine", "100", "GenDataNode" ).startsWith( "E '100' is not a Target Line index." ) );
  }
}
