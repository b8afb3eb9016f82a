/*
 * Raised when an apply was stopped before its end.
 */
package vmis.exceptions;

/**
 * An apply that was stopped before its end.
 */
public class VMISApplyTerminatedException extends VMISException
{
  /**
   * @param message What stopped it
   */
  public VMISApplyTerminatedException( String message )
  {
    super( message );
  }
}
