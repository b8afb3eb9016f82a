/*
 * Menu node holding a region name chosen from a fixed list. It takes its initial value from the
 * Version node at NMIS1|CoreSW|Upload|Version and tells that node whenever the region changes. The
 * Version node is looked up once and then cached. The value is read lazily like other data nodes:
 * it is fetched only while the valid-data flag is clear.
 */
package vmis.nodes.specialized.Diagnostics__path.KSU_Maintenance__path.Configuration__path.Startup__path;

import vmis.AMISplaceholder;
import vmis.ConfigureInfo;
import vmis.VMIS;
import vmis.exceptions.VMISException;
import vmis.exceptions.VMISInvalidIndexException;
import vmis.nodes.AbstractMenuDataNode;
import vmis.nodes.VMISbasenode;
import vmis.nodes.specialized.NMIS1__path.CoreSW__path.Upload__path.Version__node;

public class Region__node extends AbstractMenuDataNode
{
  /**
   * This method can be used to determine if the region is currently valued as the "master" (default) region.
   *
   * @param vmis This is the VMIS object which manages the tree of which this node is a part
   * @return TRUE if the current node's value is a master (default) region type, or FALSE if not
   * @throws VMISException
   */
  public boolean isDefaultRegion( VMIS vmis ) throws VMISException
  {
    String region = NodeGetValue( vmis.amis, vmis );
    if ( null == region ) // not shown, so no region
      return false;
    // The match ignores case, so "uk" or "global" also count as default regions; any other listed
    // region, such as "Australia", returns false.
    if ( ( 0 == region.compareToIgnoreCase( "North America" ) ) ||
         ( 0 == region.compareToIgnoreCase( "UK" ) ) ||
         ( 0 == region.compareToIgnoreCase( "Global" ) ) ||
         ( 0 == region.compareToIgnoreCase( "CALA" ) ) )
      return true;
    return false;
  }

  /**
   * Returns the complete list of available region options.
   *
   * @return The options list in standard "finger" syntax
   */
  public static String getOptions()
  {
    // Pipe-separated list of twenty names. It feeds the options field of this node's ConfigureInfo
    // and includes every default region tested by isDefaultRegion.
    return "North America|UK|Australia|Brazil|CALA|Carib|Denmark|Europe|"+
           "France|Germany|Global|Holland|Hong Kong|Italy|Norway|PRC|Spain|"+
           "Sweden|Switzerland|Taiwan";
  }

  private ConfigureInfo Region_configinfo = new ConfigureInfo( "Region", "", "rw", "", "b", "i", "24",
                                                               getOptions(), "Region", "", "", "" );

  /**
   * This is the constructor for the Region__node class.
   *
   * @param vmis This is the VMIS object this node will be managed by
   * @param baseNode This is the node owning the queue this node should be linked to
   * @param path This is the full path leading to this node
   * @param exp This is the expected VMIS tree "upcount" length at which this node should be inserted
   * @throws VMISInvalidIndexException
   */
  public Region__node( VMIS vmis, VMISbasenode baseNode, String[] path, Integer exp )
                                                                                     throws VMISInvalidIndexException
  {
    super( vmis, baseNode, path, exp );
    // Installs this node's region config info in the inherited field once superclass construction
    // is done.
    config_info = Region_configinfo;
  }

  public void informChange( VMIS vmis, String newValue )
  {
    // Updates the cached value directly, without going through NodeSetValue, so no validation runs
    // and the Version node is not notified.
    value = newValue;
  }

  public boolean isReadOnly( VMIS vmis )
  {
    return false;
  }

  public String getNodeName()
  {
    return "Region";
  }

  private Version__node version = null;

  protected Version__node getVersionNode( VMIS vmis ) throws VMISException
  {
    // The lookup runs only while nothing is cached, so a failed lookup is retried on the next
    // call.
    if ( null == version )
    {
      try
      {
        version = (Version__node)vmis.getNode( "NMIS1|CoreSW|Upload|Version", "NmisMenuDataNode" );
      }
      catch (ClassCastException e )
      {
        // A node at that path that is of another class is treated as not found, and null is
        // returned.
        version = null;
      }
    }
    return version;
  }

  public String NodeGetValue( AMISplaceholder amis, VMIS vmis ) throws VMISException
  {
    if ( isVisible( vmis ) )
    {
      if ( !isValidData( vmis ) )
      {
        // The initial region comes from the Version node rather than from data stored in this
        // node.
        value = getVersionNode( vmis ).getInitialRegion( vmis );
        setValidData( true );
      }
    }
    else
      return null;
    return value;
  }

  public void NodeSetValue( AMISplaceholder amis, VMIS vmis, String newValue ) throws VMISException
  {
    String oldValue = value;
    super.NodeSetValue( amis, vmis, newValue );
    // The Version node is notified only when the value really changes, ignoring case. From null,
    // any set notifies; from "UK" to "uk", it does not.
    if ( ( null == oldValue ) || ( 0 != oldValue.compareToIgnoreCase( value ) ) )
    {
      try
      {
        getVersionNode( vmis ).informRegionChange( value, vmis );
      }
      catch ( Exception e )
      {
        // Any failure while notifying is printed and reported to the caller; the new value stays set.
        e.printStackTrace();
        throw new VMISException( "The software version could not follow the region '" + value + "': " + e.getMessage() );
      }
    }
  }
}
