/*
 * Wraps the DisplayCutout constructor that takes safe insets and one bounding rectangle per side,
 * so callers build a cutout with a single static call.
 */
package androidx.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

public abstract class DisplayCutoutApi29 {

    public static DisplayCutout create(Insets safeInsets,
                                  Rect boundLeft,
                                  Rect boundTop,
                                  Rect boundRight,
                                  Rect boundBottom) {
        return new DisplayCutout(safeInsets,boundLeft,boundTop,boundRight,boundBottom);
    }
}
