package androidx.core;

/**
 * A media player.
 */
public interface yr1 {
    /** The commands a player takes. */
    final class b {
    }
}
