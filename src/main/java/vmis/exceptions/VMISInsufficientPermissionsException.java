/*
 * An account that may not configure the system.
 */
package vmis.exceptions;

/**
 * An account that may not configure the system.
 */
public class VMISInsufficientPermissionsException extends VMISException
{
  /**
   * @param message What went wrong
   */
  public VMISInsufficientPermissionsException( String message )
  {
    super( message );
  }
}
