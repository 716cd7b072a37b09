package androidx.core;

/**
 * A playback device's info.
 */
public final class b30 {
}
