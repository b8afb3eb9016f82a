/*
 * The log of one VMIS session: progress lines are appended to progress.log in the session's
 * directory and echoed to standard output.
 */
package vmis;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Writes the progress lines of an apply to the session's log directory.
 */
public class VMISreporter
{
  private File directory;

  /**
   * @param directory The directory that holds the log and the scripts of this session
   */
  public VMISreporter( File directory )
  {
    this.directory = directory;
    directory.mkdirs();
  }

  /**
   * @return The directory that holds the log and the scripts of this session
   */
  public File getDirectory()
  {
    return directory;
  }

  /**
   * Adds one line to the log.
   *
   * @param line The text of the line
   */
  public synchronized void printProgress( String line )
  {
    System.out.println( line );
    try
    {
      PrintWriter out = new PrintWriter( new FileWriter( new File( directory, "progress.log" ), true ) );
      out.println( new Date() + " " + line );
      out.close();
    }
    catch ( IOException e )
    {
      e.printStackTrace();
    }
  }

  /**
   * Adds an exception and its stack trace to the log.
   *
   * @param e The exception
   */
  public void printProgress( Exception e )
  {
    java.io.StringWriter trace = new java.io.StringWriter();
    e.printStackTrace( new PrintWriter( trace ) );
    printProgress( trace.toString() );
  }
}
