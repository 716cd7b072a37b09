package androidx.core;

/**
 * Listens to a player's events.
 */
public interface w5 {
    /** When an event happened. */
    final class a {
    }
}
