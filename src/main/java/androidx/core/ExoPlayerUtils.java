/*
 * Offers a configure entry point whose builder and time arguments are never read.
 */
package androidx.core;

public abstract class ExoPlayerUtils {
    public static void configure(com.applovin.exoplayer2.k.v trackSelectionParametersBuilder, long lastVideoChangeUs) {
        // Intentionally does nothing.
    }
}
