/*
 * Two composables that draw a Painter through ImageKt.Image, differing only in the default
 * ContentScale, fill-bounds or fill-width. Each follows the Compose restart-group pattern: resolve
 * defaults from the i2 bitmask, emit the image inside a restart group keyed by a fixed number,
 * then register a lambda that calls the same function again with the resolved arguments when the
 * group must recompose.
 */
package androidx.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageComposable {
    /**
     * i carries the caller's changed flags and i2 the defaulted-parameter mask, where 2 is the
     * description, 4 the modifier, 8 the alignment, 16 the scale, 32 the alpha and 64 the color
     * filter; painter has no default.
     */
    public static final void imageFillBounds(Painter painter, String str, Modifier modifier, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(painter, "painter");
        Composer startRestartGroup = composer.startRestartGroup(1105990059);
        String str2 = (i2 & 2) != 0 ? null : str;
        Modifier modifier2 = (i2 & 4) != 0 ? Modifier.Companion : modifier;
        Alignment center = (i2 & 8) != 0 ? Alignment.Companion.getCenter() : alignment;
        ContentScale fillBounds = (i2 & 16) != 0 ? ContentScale.Companion.getFillBounds() : contentScale;
        float f2 = (i2 & 32) != 0 ? 1.0f : f;
        ColorFilter colorFilter2 = (i2 & 64) != 0 ? null : colorFilter;
        // Trace events are emitted only while a composition trace is running, and start and end
        // use the same check so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1105990059, i, -1, "com.velvetix.paintingpuzzle.ui.common.Images (Image.kt:27)");
        }
        // The flags forwarded to Image keep bits 4 to 21 of i unchanged, three per parameter from
        // description through color filter (112 is bits 4-6, 3670016 is bits 19-21), while the
        // painter's bits 1 to 3 are replaced by the constant 8 and bit 0 is dropped.
        ImageKt.Image(painter, str2, modifier2, center, fillBounds, f2, colorFilter2, startRestartGroup, (i & 112) | 8 | (i & 896) | (i & 7168) | (57344 & i) | (458752 & i) | (i & 3670016), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup must close the group opened above; a null scope means no restart lambda
        // is registered.
        ScopeUpdateScope scopeUpdateScope = startRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            final String str3 = str2;
            final Modifier modifier3 = modifier2;
            final Alignment alignment2 = center;
            final ContentScale contentScale2 = fillBounds;
            final float f3 = f2;
            final ColorFilter colorFilter3 = colorFilter2;
            scopeUpdateScope.updateScope((composer2, i3) -> {
                // A restart passes i with bit 0 set through updateChangedFlags and the same i2,
                // along with the already-resolved defaults.
                imageFillBounds(painter, str3, modifier3, alignment2, contentScale2, f3, colorFilter3, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void imageFillWidth(Painter painter, String str, Modifier modifier, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(painter, "painter");
        Composer startRestartGroup = composer.startRestartGroup(-63553241);
        String str2 = (i2 & 2) != 0 ? null : str;
        Modifier modifier2 = (i2 & 4) != 0 ? Modifier.Companion : modifier;
        Alignment center = (i2 & 8) != 0 ? Alignment.Companion.getCenter() : alignment;
        // Identical to imageFillBounds apart from this default and the group key, so any change to
        // the flag handling must be made in both.
        ContentScale fillWidth = (i2 & 16) != 0 ? ContentScale.Companion.getFillWidth() : contentScale;
        float f2 = (i2 & 32) != 0 ? 1.0f : f;
        ColorFilter colorFilter2 = (i2 & 64) != 0 ? null : colorFilter;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-63553241, i, -1, "com.velvetix.paintingpuzzle.ui.common.Imagew (Image.kt:12)");
        }
        ImageKt.Image(painter, str2, modifier2, center, fillWidth, f2, colorFilter2, startRestartGroup, (i & 112) | 8 | (i & 896) | (i & 7168) | (57344 & i) | (458752 & i) | (i & 3670016), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope scopeUpdateScope = startRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            final String str3 = str2;
            final Modifier modifier3 = modifier2;
            final Alignment alignment2 = center;
            final ContentScale contentScale2 = fillWidth;
            final float f3 = f2;
            final ColorFilter colorFilter3 = colorFilter2;
            scopeUpdateScope.updateScope((composer2, i3) -> {
                imageFillWidth(painter, str3, modifier3, alignment2, contentScale2, f3, colorFilter3, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return Unit.INSTANCE;
            });
        }
    }
}
