package androidx.core;

/**
 * Receives the tracks that an extractor finds.
 */
public interface ExtractorSink {
}
