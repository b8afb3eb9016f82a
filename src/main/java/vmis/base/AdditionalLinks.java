/*
 * The extra links (help pages and the like) that a node offers beside its input, by name.
 */
package vmis.base;

import java.util.LinkedHashMap;

/**
 * Named links shown beside a node.
 */
public class AdditionalLinks extends LinkedHashMap
{
  /**
   * @param name The link's name
   * @param url Where it leads
   */
  public void addLink( String name, String url )
  {
    put( name, url );
  }
}
