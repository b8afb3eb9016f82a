/*
 * The description of one configuration item as the management interface hands it over: twelve
 * strings in a fixed order (label, value, access, unused, input kind, data kind, data size,
 * options, item name and three spare fields).
 */
package vmis;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The twelve fields describing one configuration item.
 */
public class ConfigureInfo extends Vector
{
  /**
   * Builds the description from its twelve fields.
   */
  public ConfigureInfo( String label, String value, String access, String unused, String input, String kind,
                        String size, String options, String name, String spare1, String spare2, String spare3 )
  {
    super( 12 );
    String [] fields = { label, value, access, unused, input, kind, size, options, name, spare1, spare2, spare3 };
    for ( int i = 0; i < fields.length; i++ )
      add( null == fields[i] ? "" : fields[i] );
  }

  /**
   * @return The label shown beside the item
   */
  public String getLabel()
  {
    return (String)get( 0 );
  }

  /**
   * @return The item's value
   */
  public String getValue()
  {
    return (String)get( 1 );
  }

  /**
   * @return The size of the input box, 24 when the field holds no number
   */
  public int getDataSize()
  {
    try
    {
      return Integer.parseInt( (String)get( 6 ) );
    }
    catch ( NumberFormatException e )
    {
      return 24;
    }
  }

  /**
   * @return The options, split at their "|" separators
   */
  public String [] getTokenizedOptions()
  {
    StringTokenizer st = new StringTokenizer( (String)get( 7 ), "|" );
    String [] options = new String[st.countTokens()];
    for ( int i = 0; i < options.length; i++ )
      options[i] = st.nextToken();
    return options;
  }
}
