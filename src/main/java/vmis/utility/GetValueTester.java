/*
 * Reads one item through VMIS to find out whether the system answers for it.
 */
package vmis.utility;

import vmis.VMIS;

/**
 * Tries a read of one item.
 */
public class GetValueTester
{
  /**
   * @param vmis This is the VMIS object which manages the tree
   * @param path The item's path
   * @return TRUE if the item gave a value
   */
  public boolean performTest( VMIS vmis, String path )
  {
    try
    {
      return null != vmis.VMIS_GetValue( path, "GenDataNode" );
    }
    catch ( Exception e )
    {
      return false;
    }
  }
}
