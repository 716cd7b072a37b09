package androidx.core;

/**
 * Exception thrown when a request has no data attached.
 */
public final class EmptyRequestException extends RuntimeException {
  public EmptyRequestException() {
    super("The request's data is null.");
  }
}
