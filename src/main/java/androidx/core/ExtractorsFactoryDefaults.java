package androidx.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/**
 * The default of an extractor factory's uri form: the uri and headers do not change the extractors.
 */
public final class ExtractorsFactoryDefaults {
    /**
     * Uri and headers are ignored; both overloads return the factory's plain createExtractors()
     * result.
     */
    public static h_2[] createExtractors(l factory, Uri uri, Map headers) {
        return factory.createExtractors();
    }

    public static ContainerExtractor[] createExtractors(ExtractorProvider factory, Uri uri, Map headers) {
        return factory.createExtractors();
    }
}
