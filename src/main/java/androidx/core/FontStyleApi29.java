/*
 * Wraps the FontStyle constructor, taking a font weight and slant.
 */
package androidx.core;

import android.graphics.fonts.FontStyle;

public abstract class FontStyleApi29 {
    public static FontStyle create(int weight, int slant) {
        return new FontStyle(weight, slant);
    }
}
