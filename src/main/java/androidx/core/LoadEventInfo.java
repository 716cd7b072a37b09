package androidx.core;

/**
 * A media load's progress.
 */
public final class LoadEventInfo {
}
