package androidx.core;

import java.io.IOException;

/**
 * Holds the error that a content data source throws.
 */
public final class ContentSource {
    /**
     * An IOException, so read methods declare it among their errors.
     */
    public static final class ContentSourceException extends IOException {
    }
}
