package androidx.core;

/**
 * Counts of a decoder's events.
 */
public final class DecoderCounters {
}
