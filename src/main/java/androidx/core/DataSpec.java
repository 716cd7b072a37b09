package androidx.core;

/**
 * A request for data: its uri, position and length.
 */
public final class DataSpec {
}
