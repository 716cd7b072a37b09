package androidx.core;

import java.io.IOException;

/**
 * Holds the error that a file data source throws.
 */
public final class FileSource {
    /**
     * An IOException, so it travels through read methods' IO signatures.
     */
    public static final class FileSourceException extends IOException {
    }
}
