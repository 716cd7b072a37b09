package androidx.core;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class UriCacheKeyFactory implements Keyer {
    public String uriKey(Uri uri, Options options) {
        // Any other scheme keys on the plain URI string alone.
        if (!Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            return uri.toString();
        }
        // Resource URIs resolve differently per configuration, so it is part of the key.
        return uri + "-" + CoilUtils.getNightMode(options.getContext().getResources().getConfiguration());
    }

    @Override
    public String key(Object obj, Options options) {
        return uriKey((Uri) obj, options);
    }
}
