package androidx.core;

/**
 * An error that stops playback.
 */
public class PlaybackException extends Exception {
}
