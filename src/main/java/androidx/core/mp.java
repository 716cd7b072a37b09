/*
 * Unchecked exception type that only forwards a message and cause upward.
 */
package androidx.core;

public final class mp extends RuntimeException {
    public mp(String message, Throwable cause) {
        super(message, cause);
    }
}
