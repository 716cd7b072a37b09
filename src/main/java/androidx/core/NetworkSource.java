package androidx.core;

import java.io.IOException;

/**
 * Holds the error that a network data source throws.
 */
public final class NetworkSource {
    /**
     * As an IOException, it is caught by any handler of IOException.
     */
    public static final class NetworkSourceException extends IOException {
    }
}
