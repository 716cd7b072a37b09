/*
 * Pairs an integer code with a message in two final public fields.
 */
package androidx.core;

public class ErrorInfo {
  public final int code;
  public final String message;

  public ErrorInfo(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
