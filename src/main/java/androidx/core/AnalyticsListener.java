package androidx.core;

/**
 * Listens to a player's events.
 */
public interface AnalyticsListener {
    /** When an event happened. */
    final class EventTime {
    }
}
