package androidx.core;

/**
 * The tracks of the media being played.
 */
public final class Tracks {
}
