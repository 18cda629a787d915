/*
 * Reports a view's problems by printing them to standard error. error turns an exception into its
 * string form and passes it to log, so overriding log redirects both kinds of report.
 */
package oracle.dss.dataView;

/**
 * Receives the problems a view meets, such as an invalid property value,
 * which the view ignores. This handler writes them to the standard error
 * stream; a subclass set with <code>Dataview.setErrorHandler</code> can do
 * otherwise.
 */
public class ErrorHandler
{
  /**
   * Reports a problem.
   *
   * @param message what went wrong
   * @param className the class that met it
   * @param methodName the method that met it
   */
  public void log(String message, String className, String methodName)
  {
    // Class A, method b and message c print "A.b: c".
    System.err.println(className + "." + methodName + ": " + message);
  }

  /**
   * Reports an exception that was caught.
   */
  public void error(Exception e, String className, String methodName)
  {
    log(String.valueOf(e), className, methodName);
  }
}
