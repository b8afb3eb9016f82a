/*
 * Base of the errors that the VMIS tree raises.
 */
package vmis.exceptions;

/**
 * An error raised by the VMIS tree.
 */
public class VMISException extends Exception
{
  /**
   * @param message What went wrong
   */
  public VMISException( String message )
  {
    super( message );
  }
}
