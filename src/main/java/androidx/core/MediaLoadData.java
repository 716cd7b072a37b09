package androidx.core;

/**
 * The data that a media load brings.
 */
public final class MediaLoadData {
}
