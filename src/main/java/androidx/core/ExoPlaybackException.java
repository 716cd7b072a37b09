package androidx.core;

/**
 * A playback error raised by the player or one of its components.
 */
public class ExoPlaybackException extends PlaybackException {
}
