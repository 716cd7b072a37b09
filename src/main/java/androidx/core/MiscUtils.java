/*
 * Linear interpolation between two ints, truncated toward zero by the cast.
 */
package androidx.core;

/** Lottie's MiscUtils. */
public final class MiscUtils {
    public static int lerp(int start, int end, float fraction) {
        return (int) (start + fraction * (end - start));
    }
}
