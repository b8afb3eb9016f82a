/*
 * Runs the edit telephone template wizard through the servlet and checks what it writes under a
 * template of the WizSt diagnostics page. next posts a page's form with nav=Next, update sends
 * single values as the applet would, and system re-reads one template item through a new VMIS
 * login after finish has applied the settings. The tests walk the pages in order, so I0, I1, ...
 * refer to the inputs of whichever page the wizard is on at that step.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import vmis.VMIS;
import vmis.nodes.VMISbasenode;

/** The edit telephone template wizard, launched through the servlet. */
class EditTemplateTest extends ServletTestBase
{
  /**
   * Prefix of template T[1], edited by the first and third tests; system appends item paths to it.
   */
  static final String T1 = "Diagnostics|WizSt|T[1]|";

  static String system( String path ) throws Exception
  {
    return new VMIS( "127.0.0.1", "admin", "admin" ).amis.getData( VMISbasenode.toPathArray( T1 + path ), "GenDataNode" ).getValue();
  }

  static String next( String iid, String form ) throws Exception
  {
    return post( "?instance_id=" + iid, ( form + "&nav=Next" ).getBytes() );
  }

  @Test
  void finishWritesTheTemplate() throws Exception
  {
    String iid = launchAdmin( "EditTelTemp" );
    next( iid, "I0=Template+1+-+Sales" );
    next( iid, "I0=Sales+Team" );
    // I1 and I8 on this page come back after finish as AuxRinger Y and PickupGroup 3.
    assertTrue( next( iid, "I1=Y&I8=3" ).contains( "VALUE=\"221\"" ) ); // the template's Set[0], shown as its DN
    next( iid, "I0=222" );
    // Setting the hotline type to Internal through update changes what the current page offers,
    // which the reload on the next line checks.
    assertEquals( "OK", update( iid, T1 + "Capabilities|Hotline|S|HLType", "Internal", "GenDataNode" ) );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "DN:222" ) ); // the internal number is shown now
    // The internal number is chosen by its shown form DN:222; after finish the template stores it,
    // like the forward on busy 222, as Set[1].
    next( iid, "I0=Internal&I2=DN%3A222" );
    next( iid, "I0=002" );
    assertTrue( finish( iid, "I0=N" ).contains( "The settings were applied." ) );
    assertEquals( "Sales Team", system( "Description|S|Templatename" ) );
    assertEquals( "Y", system( "Capabilities|S|AuxRinger" ) );
    assertEquals( "3", system( "Capabilities|S|PickupGroup" ) );
    assertEquals( "Set[1]", system( "Capabilities|CFWDSettings|S|FwdBusy" ) );
    assertEquals( "Set[1]", system( "Capabilities|Hotline|S|HLInternalNo" ) );
    // The assigned line must exist as a page node after finish, so getData must not give null for
    // it.
    assertNotNull( new VMIS( "127.0.0.1", "admin", "admin" ).amis.getData(
        VMISbasenode.toPathArray( T1 + "LineAccess|LineAssign|AssignedLine[1]" ), "GenPageNode" ) );
  }

  @Test
  void forwardOnBusyReadsBackInANewRun() throws Exception
  {
    // Uses template T[0], not the T1 prefix, so the values the first test checks stay apart from
    // this one's.
    String fwd = "Diagnostics|WizSt|T[0]|Capabilities|CFWDSettings|S|FwdBusy";
    String iid = launchAdmin( "EditTelTemp" );
    next( iid, "I0=Template+0+-+Reception" );
    assertEquals( "OK", update( iid, fwd, "224", "GenDataNode" ) );
    assertTrue( finish( iid, "" ).contains( "The settings were applied." ) );
    // A second run must show the value the first run wrote on its call forward page, reached two
    // Next steps after the template choice.
    iid = launchAdmin( "EditTelTemp" );
    next( iid, "I0=Template+0+-+Reception" );
    next( iid, "" );
    assertTrue( next( iid, "" ).contains( "VALUE=\"224\"" ) ); // the call forward page of the new run
    // A different DN, 221, must be accepted by the same item as well.
    assertEquals( "OK", update( iid, fwd, "221", "GenDataNode" ) ); // the first DN is taken too
  }

  @Test
  void unsuitableValuesAreRefused() throws Exception
  {
    String iid = launchAdmin( "EditTelTemp" );
    next( iid, "I0=Template+1+-+Sales" );
    // The hyphen fails the page's name check, and the reply page carries the error text.
    assertTrue( next( iid, "I0=Sales-2" ).contains( "'Template name' may contain only digits, letters, and spaces." ) );
    String lines = T1 + "LineAccess|LineAssign";
    assertEquals( "E 'Line 211' is a PRI line, and can't be assigned.", update( iid, lines, "211", "GenPageNode" ) );
    assertEquals( "E '500' is not a valid 'Line'.", update( iid, lines, "500", "GenPageNode" ) );
  }
}
