package androidx.core;

/**
 * NAL unit constants.
 */
public final class zd1 {
    /** The start code that precedes each NAL unit in an Annex B stream. */
    public static final byte[] a = {0, 0, 0, 1};
}
