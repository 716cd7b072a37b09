/*
 * An unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package androidx.core;

public final class HandledRuntimeException extends RuntimeException {
    public HandledRuntimeException(String message) {
        super(message);
    }
}
