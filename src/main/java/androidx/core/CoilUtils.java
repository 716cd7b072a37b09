package androidx.core;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;

/** Coil's Utils. */
public final class CoilUtils {
    /** The bitmap config of a request unless it sets one: hardware bitmaps where there are any. */
    public static Bitmap.Config getDefaultBitmapConfig() {
        // HARDWARE exists from API 26; older versions use ARGB_8888.
        return Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    /** The night-mode bits of a configuration. */
    public static int getNightMode(Configuration configuration) {
        // Gives UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED, with the type bits
        // dropped.
        return configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
