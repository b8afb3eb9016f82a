/*
 * The core software loads that the host computer can upload to the system, and the configurations
 * (region, mobility, carrier) that each of them supports. The first load listed is the one on the
 * system; choosing any other needs an upload.
 */
package vmis.nodes.specialized.NMIS1__path.CoreSW__path.Upload__path;

import java.util.Vector;

import vmis.base.CONST;

/**
 * Looks up which core software load supports which configuration.
 */
public class CoreSWMatrix
{
  private static final String NA_REGIONS = "North America|CALA|Carib|Taiwan";
  private static final String E1_REGIONS = "UK|Australia|Brazil|Denmark|Europe|France|Germany|Global|Holland|"
                                           + "Hong Kong|Italy|Norway|PRC|Spain|Sweden|Switzerland";
  private static final String DECT_REGIONS = "UK|Denmark|Europe|France|Germany|Holland|Italy|Norway|Spain|Sweden|Switzerland";

  /**
   * One row a load: its name, its upload file, then the regions, mobilities and carriers that it supports.
   */
  private static final String [][] LOADS = {
    { "3.0 T1", "ksu30t1.bin", NA_REGIONS, CONST.NONE + "|" + CONST.CT2P, CONST.T1 },
    { "3.0 E1", "ksu30e1.bin", E1_REGIONS, CONST.NONE, CONST.E1 },
    { "3.0 E1 DECT", "ksu30e1d.bin", DECT_REGIONS, CONST.DECT, CONST.E1 } };

  private static CoreSWMatrix instance = new CoreSWMatrix();

  /**
   * @return The one matrix
   */
  public static CoreSWMatrix getInstance()
  {
    return instance;
  }

  /**
   * @return The load that is on the system
   */
  public static String getDefaultCoreSWLoad()
  {
    return LOADS[0][0];
  }

  /**
   * @param load A load's name
   * @return TRUE if the load is not the one on the system
   */
  public static boolean isUploadRequired( String load )
  {
    return ( null != load ) && ( 0 != load.compareToIgnoreCase( getDefaultCoreSWLoad() ) );
  }

  /**
   * @param load A load's name
   * @return The name of the load's upload file, or an empty string for an unknown load
   */
  public static String getUploadFile( String load )
  {
    String [] row = findLoad( load );
    return ( null == row ) ? "" : row[1];
  }

  private static String [] findLoad( String load )
  {
    for ( int i = 0; i < LOADS.length; i++ )
      if ( LOADS[i][0].equalsIgnoreCase( load ) )
        return LOADS[i];
    return null;
  }

  private static boolean supports( String list, String value )
  {
    if ( null == value )
      return true;
    String [] values = list.split( "\\|" );
    for ( int i = 0; i < values.length; i++ )
      if ( values[i].equalsIgnoreCase( value ) )
        return true;
    return false;
  }

  /**
   * @param region The region, or null for any
   * @param mobility The mobility, or null for any
   * @param carrier The carrier, or null for any
   * @return The loads that support that configuration, in the matrix's order
   */
  public String [] getSupportingCoreSW( String region, String mobility, String carrier )
  {
    Vector found = new Vector();
    for ( int i = 0; i < LOADS.length; i++ )
      if ( supports( LOADS[i][2], region ) && supports( LOADS[i][3], mobility ) && supports( LOADS[i][4], carrier ) )
        found.add( LOADS[i][0] );
    return (String [])found.toArray( new String[found.size()] );
  }

  /**
   * Fills the null entries of a configuration with the load's first supported value.
   *
   * @param load A load that supports the configuration's other entries
   * @param context Region, mobility and carrier; null entries are filled in
   */
  public void getSupportedConfiguration( String load, String [] context )
  {
    String [] row = findLoad( load );
    for ( int i = 0; ( null != row ) && ( i < context.length ); i++ )
      if ( null == context[i] )
        context[i] = row[i + 2].split( "\\|" )[0];
  }

  /**
   * @param load A load's name
   * @return The load's first region
   */
  public String getDefaultRegion( String load )
  {
    String [] context = new String[3];
    getSupportedConfiguration( load, context );
    return context[0];
  }

  /**
   * @param load A load's name
   * @return The load's first mobility
   */
  public String getDefaultMobility( String load )
  {
    String [] context = new String[3];
    getSupportedConfiguration( load, context );
    return context[1];
  }

  /**
   * @param load A load's name
   * @return The load's first carrier
   */
  public String getDefaultCarrier( String load )
  {
    String [] context = new String[3];
    getSupportedConfiguration( load, context );
    return context[2];
  }
}
