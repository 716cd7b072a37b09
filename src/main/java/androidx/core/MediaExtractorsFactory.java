package androidx.core;

import android.net.Uri;

import java.util.Map;

public final class MediaExtractorsFactory implements ExtractorProvider {

    /**
     * The overload taking the Uri and map delegates to the shared default.
     */
    @Override
    public ContainerExtractor[] createExtractorsFor(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final ContainerExtractor[] createExtractors() {
        return BuiltInExtractors.create();
    }
}
