package androidx.core;

/**
 * A media item's metadata.
 */
public final class MediaMetadata {
}
