/*
 * A user name or password that the system refuses.
 */
package vmis.exceptions;

/**
 * A user name or password that the system refuses.
 */
public class VMISLoginFailedException extends VMISException
{
  /**
   * @param message What went wrong
   */
  public VMISLoginFailedException( String message )
  {
    super( message );
  }
}
