package androidx.core;

import android.content.res.Resources;

/** Lottie's Utils: e() is the display density that lengths are scaled by. */
public final class Utils {
    public static float e() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
