package androidx.core;

/**
 * A media codec's name and capabilities.
 */
public final class MediaCodecInfo {
}
