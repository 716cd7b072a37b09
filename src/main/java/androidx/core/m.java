package androidx.core;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;

/** Coil's Utils under its short name. */
public final class m {
    /** The bitmap config of a request unless it sets one: hardware bitmaps where there are any. */
    public static Bitmap.Config f() {
        return Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    /** The night-mode bits of a configuration. */
    public static int k(Configuration configuration) {
        return configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
