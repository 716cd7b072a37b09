package androidx.core;

import java.io.IOException;

/**
 * Holds the error that a raw data source throws.
 */
public final class RawSource {
    /**
     * Appears in SampleSink's read throws clauses as one of the source errors.
     */
    public static final class RawSourceException extends IOException {
    }
}
