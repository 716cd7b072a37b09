package androidx.core;

import android.net.Uri;

/**
 * A media item to play.
 */
public final class f71 {
    public final Uri uri;

    private f71(Uri uri) {
        this.uri = uri;
    }

    /** The item that plays [uri]. */
    public static f71 d(Uri uri) {
        return new f71(uri);
    }

    /** A builder that starts from this item. */
    public c b() {
        return new c(uri);
    }

    /** Builds a media item. */
    public static final class c {
        private final Uri uri;

        c(Uri uri) {
            this.uri = uri;
        }

        public f71 a() {
            return new f71(uri);
        }
    }
}
