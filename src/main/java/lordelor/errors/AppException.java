/*
 * Checked exception with an optional message and no fields of its own.
 */
package lordelor.errors;

public final class AppException extends Exception {
  public AppException() {
  }

  public AppException(String message) {
    super(message);
  }
}
