package androidx.core;

/**
 * Thrown for a version number that is not supported.
 */
public class UnsupportedVersionException extends IllegalArgumentException {
    /**
     * An IllegalArgumentException, so callers that catch that catch this too.
     */
    public UnsupportedVersionException(String message) {
        super(message);
    }
}
