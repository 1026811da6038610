package errors;

/**
 * A service that a call needs is not there (yet).
 */
public class UnavailableException extends Exception {

  public UnavailableException(String message) {
    super(message);
  }
}
