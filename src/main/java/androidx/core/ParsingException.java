/*
 * A checked IOException for media that cannot be parsed; malformed builds one with the same
 * message and cause.
 */
package androidx.core;

import java.io.IOException;

/**
 * Thrown when media data cannot be parsed.
 */
public class ParsingException extends IOException {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParsingException malformed(String message, Throwable cause) {
        return new ParsingException(message, cause);
    }
}
