/*
 * Menu node for a start DN number, stored as a string of 3 to 7 digits. The whole block of
 * NUM_RESERVED_DNS numbers starting there must keep the same digit count. Leading zeros are
 * stripped on set, and the static check enforces the numeric rules. ParentMenuItemNodeApply sends
 * the value to amis as a single twelve-field row under a path rewritten to a custom entry.
 */
package vmis.nodes.specialized.Diagnostics__path.KSU_Maintenance__path.Configuration__path.Startup__path;

import unnamed.StatusObject;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.VMISrebootlistener;
import vmis.exceptions.VMISApplyFailedException;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.exceptions.VMISInvalidSelectionException;
import vmis.nodes.AbstractMenuDataNode;
import vmis.nodes.VMISbasenode;

public class StartDN__node extends AbstractMenuDataNode
{
  private ConfigureInfo StartDN_configinfo = new ConfigureInfo( "Start DN", "", "rw", "",
                                                                "t", "s", "7", "", "StartDN", "", "", "" );
  /**
   * Size of the block that starts at the Start DN; validation requires that the start plus this
   * size minus one has as many digits as the start.
   */
  private static final int NUM_RESERVED_DNS = 434;

  /**
   * This is the constructor for the StartDN__node class.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public StartDN__node( VMIS vmis, VMISbasenode baseNode, String[] path, Integer exp )
                                                                                     throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
    config_info = StartDN_configinfo;
  }

  protected void ensureValidValue( AMISplaceholder amis, VMIS vmis, String newValue ) throws VMISException
  {
    // Validation needs only the string, so the instance check delegates to the static one.
    ensureValidValue( newValue );
  }

  public void NodeSetValue( AMISplaceholder amis, VMIS vmis, String newValue ) throws VMISException
  {
    // Strip leading zeros before storing the value
    if ( ( null != newValue ) && ( 0 < newValue.length() ) && ( '0' == newValue.charAt( 0 ) ) )
    {
      // Removes every leading '0', so "00123" becomes "123" and "000" becomes an empty string
      // before the superclass set runs.
      while ( ( null != newValue ) && ( 0 < newValue.length() ) && ( '0' == newValue.charAt( 0 ) ) )
        newValue = newValue.substring( 1 );
    }
    super.NodeSetValue( amis, vmis, newValue );
  }


  public static void ensureValidValue( String newValue ) throws VMISInvalidSelectionException
  {
    try
    {
      // Non-numeric input, including empty or null strings, ends up in the NumberFormatException
      // handler below.
      int intVal = Integer.parseInt( newValue );
      if ( intVal < 0 )
      {
        throw new VMISInvalidSelectionException( "The Start DN value must be a positive integer." );
      }
      // Comparing the digit count of the parsed number with the input length rejects padded forms:
      // "0123" parses to 123, which has 3 digits against 4 characters.
      int len = (new StringBuffer( "" ).append( intVal )).toString().length();
      if ( ( len != newValue.length() ) )
      {
        throw new VMISInvalidSelectionException( "The Start DN value must not begin with zero." );
      }
      if ( ( len < 3 ) || ( 7 < len ) )
      {
        throw new VMISInvalidSelectionException( "The Start DN value must have between 3 and 7 digits." );
      }
      // The whole reserved DN range must keep the same number of digits
      if ( len != (new StringBuffer( "" ).append( intVal + NUM_RESERVED_DNS - 1 )).toString().length() )
      {
        // Example: a start of 9567 fails because 9567 + 433 = 10000 has five digits. The reported
        // limit is 10^4 - 434 = 9566, whose block ends at 9999.
        int maxPossibleDn = (int)Math.pow( 10, len ) - NUM_RESERVED_DNS;
        throw new VMISInvalidSelectionException( maxPossibleDn+" is the largest possible "+len+" digit Start DN." );
      }
    }
    catch ( NumberFormatException e )
    {
      throw new VMISInvalidSelectionException( "The Start DN value must be a positive integer." );
    }
  }

  public void ParentMenuItemNodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl )
                                                                                        throws VMISException
  {
    if ( isValidData( vmis ) )
    {
      // Only the last four slots of the array from prepareInObjArray are rewritten. The slot four
      // from the end holds the current parent menu, which is saved before that slot is
      // overwritten.
      String [] adjustedPath = AMISplaceholder.prepareInObjArray( path, 3 );
      String oldParentMenu = adjustedPath[adjustedPath.length-4];
      adjustedPath[adjustedPath.length-4] = "custom";
      // Joins elements 0, 1 and 3 with '|'. This method differs from Template__node's apply here
      // only in writing "2" rather than "1" into the next slot.
      adjustedPath[adjustedPath.length-3] = adjustedPath[0]+"|"+adjustedPath[1]+"|"+adjustedPath[3];
      adjustedPath[adjustedPath.length-2] = "2";
      adjustedPath[adjustedPath.length-1] = "1";
  
      // One row of twelve values: the first two are this node's name and its current value, and
      // the saved parent menu goes at index 8.
      Object [][] data = new Object[1][12];
      data[0][0] = "Start DN";                      // Field7001: Node name
      data[0][1] = value;                           // Field7002: Current data value
      data[0][2] = "m";                             // Field7003: Field type
      data[0][3] = "";                              // Field7004: Not used
      data[0][4] = "t";                             // Field7005
      data[0][5] = "s";                             // Field7006
      data[0][6] = "24";                            // Field7007: Input form box width
      data[0][7] = "";                              // Field7008: No options
      data[0][8] = oldParentMenu;                   // Field7009: Previous parent menu
      data[0][9] = "";                              // Field700A
      data[0][10] = "";                             // Field700B
      data[0][11] = "";                             // Field700C
  
      StatusObject status = amis.setData( adjustedPath, data );
      // A null status also fails the apply, and the exception then carries that null status.
      if ( ( null == status ) || ( !status.isOK() ) )
        throw new VMISApplyFailedException( status, getPathCopy() );
    }
    else
      throw new VMISApplyFailedException( "The node has no data to apply.", getPathCopy() );
  }

  public boolean isReadOnly( VMIS vmis )
  {
    return false;
  }

  public String getNodeName()
  {
    return "Start DN";
  }
}
