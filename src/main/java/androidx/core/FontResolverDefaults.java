/*
 * Fills in default arguments for a font resolve: each bit set in mask replaces the matching
 * argument with its default before the call is forwarded to FontResolverCalls.resolve.
 */
package androidx.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontResolverDefaults {
    public static State resolve(FontFamily.Resolver resolver, FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, int mask, Object marker) {
        // A non-null marker is rejected.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ");
        }
        // Bit 1 passes a null family, bit 2 normal weight, bit 4 normal style and bit 8 all
        // synthesis; for example mask 6 keeps the family and synthesis but uses normal weight and
        // style.
        return FontResolverCalls.resolve(resolver, (mask & 1) != 0 ? null : fontFamily,
                (mask & 2) != 0 ? FontWeight.Companion.getNormal() : fontWeight,
                (mask & 4) != 0 ? FontResolverCalls.normalStyle() : fontStyle,
                (mask & 8) != 0 ? FontResolverCalls.allSynthesis() : fontSynthesis);
    }
}
