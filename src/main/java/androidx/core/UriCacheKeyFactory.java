package androidx.core;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class UriCacheKeyFactory implements fx0 {
    public String uriKey(Uri uri, cn1 cn1) {
        // Any other scheme keys on the plain URI string alone.
        if (!Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            return uri.toString();
        }
        // Resource URIs resolve differently per configuration, so it is part of the key.
        return uri + "-" + m.k(cn1.g().getResources().getConfiguration());
    }

    @Override
    public String a(Object obj, cn1 cn1) {
        return uriKey((Uri) obj, cn1);
    }
}
