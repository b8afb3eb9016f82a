/*
 * Checks the VMIS session directly, without the servlet: a region value is read, set, applied
 * through its menu node and read again through a second login, and a wrong password makes the
 * login throw.
 */
package vmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import vmis.exceptions.VMISLoginFailedException;
import vmis.nodes.AbstractMenuDataNode;
import vmis.nodes.VMISbasenode;

class VMISTest
{
  static final String REGION = "Diagnostics|KSU||Maintenance|Configuration|Startup|Region";

  @Test
  void regionIsReadSetAppliedAndReadBackInANewSession() throws Exception
  {
    VMIS vmis = new VMIS( "127.0.0.1", "admin", "admin" );
    String before = vmis.VMIS_GetValue( REGION, "GenMenuDataNode" );
    assertEquals( "North America", before );
    String other = "UK";
    // Setting the value and then applying it through the node's parent menu item is what makes the
    // new region visible to the second session read below.
    vmis.VMIS_SetValue( REGION, other, "GenMenuDataNode" );
    ( (AbstractMenuDataNode)vmis.getNode( REGION, "GenMenuDataNode" ) ).ParentMenuItemNodeApply( vmis.amis, vmis, null );
    assertEquals( other, new VMIS( "127.0.0.1", "admin", "admin" ).amis.getData( VMISbasenode.toPathArray( REGION ),
                                                                                 "GenMenuDataNode" ).getValue() );
  }

  @Test
  void wrongPasswordIsRefused()
  {
    assertThrows( VMISLoginFailedException.class, () -> new VMIS( "127.0.0.1", "admin", "wrong" ) );
  }
}
