package androidx.core;

import android.net.Uri;

import java.util.Map;

/**
 * Makes the extractors that may read a media container.
 */
public interface ExtractorProvider {
    /**
     * Extractors chosen with no uri or headers to narrow them.
     */
    ContainerExtractor[] createExtractors();

    /** Makes them for the media at uri, given its response headers. */
    ContainerExtractor[] createExtractorsFor(Uri uri, Map headers);
}
