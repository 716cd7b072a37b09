// Stands in for Android's resource-font loading in Compose text: the screen's font resolver, with Font(R.font.x) mapped by Kotlin.
package androidx.activity.compose;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformResolveInterceptor;
import androidx.compose.ui.text.font.SkiaFontLoader;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.platform.FontCache;
import kotlin.jvm.functions.Function1;

/** Java, because the desktop resolver's parts are Kotlin-internal; the same parts as the desktop default plus the interceptor. */
final class ResourceFonts {
    static FontFamily.Resolver resolver(Function1<FontFamily, FontFamily> interceptFontFamily) {
        PlatformResolveInterceptor interceptor = new PlatformResolveInterceptor() {
            @Override
            public FontFamily interceptFontFamily(FontFamily fontFamily) {
                return interceptFontFamily.invoke(fontFamily);
            }
        };
        return new FontFamilyResolverImpl(new SkiaFontLoader(new FontCache()), interceptor, new TypefaceRequestCache(),
                new FontListFontFamilyTypefaceAdapter(), new PlatformFontFamilyTypefaceAdapter());
    }
}
