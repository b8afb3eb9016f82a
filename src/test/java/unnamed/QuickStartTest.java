/*
 * Checks the Quick Start wizard end to end: the servlet's adm requests create or keep its run
 * file, the page reacts to the region chosen, and finish writes region, start DN and template to
 * the startup configuration and removes the run file. system reads one startup item back as a menu
 * data node through a new VMIS login.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import vmis.VMIS;
import vmis.nodes.VMISbasenode;

/** The Quick Start wizard, launched through the servlet. */
class QuickStartTest extends ServletTestBase
{
  static final String STARTUP = "Diagnostics|KSU||Maintenance|Configuration|Startup|";

  static String system( String item ) throws Exception
  {
    return new VMIS( "127.0.0.1", "admin", "admin" ).amis.getData( VMISbasenode.toPathArray( STARTUP + item ),
                                                                   "GenMenuDataNode" ).getValue();
  }

  @Test
  void finishAppliesTheValuesAndRemovesTheRunFile() throws Exception
  {
    // adm=2 with an account creates the run file; adm=3 without one leaves it in place.
    post( "?adm=2&username=admin&password=admin", null );
    post( "?adm=3", null );
    assertTrue( VMIS.existsQSRunFile() ); // no account given, so the run file stays
    String iid = launchAdmin( "QStart" );
    assertTrue( post( "?instance_id=" + iid, null ).contains( "3.0 T1 &nbsp; (no upload required)" ) );
    assertEquals( "OK", update( iid, STARTUP + "Region", "UK", "GenMenuDataNode" ) );
    // Changing the region to UK changes the offered upgrade line from T1 without upload to E1 with
    // upload.
    assertTrue( post( "?instance_id=" + iid, null ).contains( "3.0 E1 &nbsp; (upload required)" ) );
    assertTrue( finish( iid, "I0=UK&I1=341&I2=DID" ).contains( "The settings were applied." ) );
    assertEquals( "UK", system( "Region" ) );
    assertEquals( "341", system( "StartDN" ) );
    assertEquals( "DID", system( "Template" ) );
    // After a successful finish the run file is gone, so a new launch is refused until adm=2
    // creates it again.
    assertFalse( VMIS.existsQSRunFile() );
    assertTrue( launch( "QStart", "admin", "admin" ).contains( "The Quick Start Wizard has already been run." ) );
    post( "?adm=2&username=admin&password=admin", null );
    assertTrue( VMIS.existsQSRunFile() );
  }

  @Test
  void startDNOutsideTheRuleIsRefused() throws Exception
  {
    post( "?adm=2&username=admin&password=admin", null );
    String iid = launchAdmin( "QStart" );
    // Start DN 0 fails the positive-integer check, and 12 fails the 3-to-7-digit length check.
    assertEquals( "E The Start DN value must be a positive integer.", update( iid, STARTUP + "StartDN", "0", "GenMenuDataNode" ) );
    assertEquals( "E The Start DN value must have between 3 and 7 digits.", update( iid, STARTUP + "StartDN", "12", "GenMenuDataNode" ) );
  }
}
