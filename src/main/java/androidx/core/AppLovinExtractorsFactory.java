/*
 * Supplies extractor arrays two ways: the Uri-and-map overload passes this factory to
 * ExtractorsFactoryDefaults.createExtractors, and the no-argument form returns a static library
 * call's result.
 */
package androidx.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class AppLovinExtractorsFactory implements com.applovin.exoplayer2.e.l {
    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.e.b();
    }
}
