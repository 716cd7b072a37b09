package androidx.core;

import android.content.res.Resources;

/** Lottie's Utils: dpScale() is the display density that lengths are scaled by. */
public final class Utils {
    public static float dpScale() {
        // This is the system-wide density, whatever any context's configuration says.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
