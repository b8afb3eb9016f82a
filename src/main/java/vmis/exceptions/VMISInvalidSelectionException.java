/*
 * A value that a node refuses.
 */
package vmis.exceptions;

/**
 * A value that a node refuses.
 */
public class VMISInvalidSelectionException extends VMISException
{
  /**
   * @param message What went wrong
   */
  public VMISInvalidSelectionException( String message )
  {
    super( message );
  }
}
