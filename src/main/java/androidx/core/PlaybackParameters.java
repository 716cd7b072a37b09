package androidx.core;

/**
 * Playback speed and pitch.
 */
public final class PlaybackParameters {
}
