package androidx.core;

/** Lottie's JSON parse fault: the reader could not read its input. */
public class JsonParseException extends RuntimeException {
    /**
     * The cause is kept, so the underlying IOException stays in the stack trace.
     */
    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
