/*
 * Menu node choosing between the two templates PBX and DID; reads and sets go through the
 * superclass, and only the apply step is overridden. ParentMenuItemNodeApply rewrites the node
 * path into a custom entry and sends amis one twelve-field row that includes the options list. It
 * fails when the node has no valid data or when amis reports anything but OK.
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
import vmis.nodes.AbstractMenuDataNode;
import vmis.nodes.VMISbasenode;

public class Template__node extends AbstractMenuDataNode
{
  /**
   * The options string PBX|DID here matches the options field sent on apply, so the two must be
   * changed together.
   */
  private ConfigureInfo Template_configinfo = new ConfigureInfo( "Template", "", "rw", "",
                                                                 "b", "i", "24", "PBX|DID", "Template", "", "", "" );

  /**
   * This is the constructor for the Template__node class.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public Template__node( VMIS vmis, VMISbasenode baseNode, String[] path, Integer exp )
                                                                                     throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
    config_info = Template_configinfo;
  }

  public void ParentMenuItemNodeApply( AMISplaceholder amis, VMIS vmis, VMISrebootlistener rl )
                                                                                        throws VMISException
  {
    if ( isValidData( vmis ) )
    {
      String [] adjustedPath = AMISplaceholder.prepareInObjArray( path, 3 );
      // The current parent menu is taken from the fourth-last slot before that slot is replaced
      // with "custom", so it can be sent back in the row.
      String oldParentMenu = adjustedPath[adjustedPath.length-4];
      adjustedPath[adjustedPath.length-4] = "custom";
      adjustedPath[adjustedPath.length-3] = adjustedPath[0]+"|"+adjustedPath[1]+"|"+adjustedPath[3];
      // Writes 1 and 1 here, where StartDN__node writes 2 and 1 into the same slots.
      adjustedPath[adjustedPath.length-2] = "1";
      adjustedPath[adjustedPath.length-1] = "1";
  
      Object [][] data = new Object[1][12];
      data[0][0] = "Template";                      // Field7001: Node name
      data[0][1] = value;                           // Field7002: Current data value
      data[0][2] = "m";                             // Field7003: Field type
      data[0][3] = "";                              // Field7004: Not used
      data[0][4] = "b";                             // Field7005
      data[0][5] = "i";                             // Field7006
      data[0][6] = "24";                            // Field7007: Input form box width
      data[0][7] = "PBX|DID";                       // Field7008: Options
      data[0][8] = oldParentMenu;                   // Field7009: Previous parent menu
      data[0][9] = "";                              // Field700A
      data[0][10] = "";                             // Field700B
      data[0][11] = "";                             // Field700C
  
      StatusObject status = amis.setData( adjustedPath, data );
      // Any status that is null or not OK aborts with the status attached; either way, this method
      // changes neither the value nor the flag.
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

  /**
   * The display name matches the first data field sent on apply.
   */
  public String getNodeName()
  {
    return "Template";
  }
}
