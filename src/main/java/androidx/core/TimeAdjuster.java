package androidx.core;

/**
 * Adjusts stream timestamps.
 */
public final class TimeAdjuster {
}
