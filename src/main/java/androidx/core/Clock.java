package androidx.core;

/**
 * A clock that a player reads.
 */
public interface Clock {
    long elapsedRealtime();

    /** Called before the calling thread blocks to wait for another thread. */
    void onThreadBlocked();
}
