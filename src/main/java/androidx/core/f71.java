package androidx.core;

/**
 * A media item to play.
 */
public final class f71 {
}
