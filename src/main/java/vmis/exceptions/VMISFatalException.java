/*
 * Wraps an unexpected exception met inside the tree, keeping the original.
 */
package vmis.exceptions;

/**
 * An unexpected error, carrying the exception that caused it.
 */
public class VMISFatalException extends VMISException
{
  private Exception original;

  /**
   * @param original The exception that caused it
   */
  public VMISFatalException( Exception original )
  {
    super( String.valueOf( original.getMessage() ) );
    this.original = original;
  }

  /**
   * @return The exception that caused this one
   */
  public Exception getOriginalException()
  {
    return original;
  }
}
