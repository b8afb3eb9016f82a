/*
 * An index or path that names no item.
 */
package vmis.exceptions;

/**
 * An index or path that names no item.
 */
public class VMISInvalidIndexException extends VMISException
{
  /**
   * @param message What went wrong
   */
  public VMISInvalidIndexException( String message )
  {
    super( message );
  }
}
