/*
 * Writes the given value straight into the Configuration's colorMode field, replacing whatever it
 * held.
 */
package androidx.core;

import android.content.res.Configuration;

public abstract class ColorModeUtils {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
