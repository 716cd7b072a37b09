package androidx.core;

/**
 * Names the player that a source is prepared for.
 */
public final class PlaybackId {
}
