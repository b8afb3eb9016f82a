/*
 * Raised when the system refuses a node's apply; names the node by its path.
 */
package vmis.exceptions;

import unnamed.StatusObject;

/**
 * An apply that the system refused.
 */
public class VMISApplyFailedException extends VMISException
{
  /**
   * @param message Why it failed
   * @param path The path of the node that was applied
   */
  public VMISApplyFailedException( String message, String [] path )
  {
    super( message + " (" + String.join( "|", path ) + ")" );
  }

  /**
   * @param status The system's answer, or null when none came
   * @param path The path of the node that was applied
   */
  public VMISApplyFailedException( StatusObject status, String [] path )
  {
    this( null == status ? "The system gave no answer." : status.getMessage(), path );
  }
}
