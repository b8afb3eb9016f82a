/*
 * A system that cannot take a session yet.
 */
package vmis.exceptions;

/**
 * A system that cannot take a session yet.
 */
public class VMISSystemNotReadyException extends VMISException
{
  /**
   * @param message What went wrong
   */
  public VMISSystemNotReadyException( String message )
  {
    super( message );
  }
}
