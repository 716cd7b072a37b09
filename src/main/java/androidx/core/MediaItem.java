package androidx.core;

import android.net.Uri;

/**
 * A media item to play.
 */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** The item that plays [uri]. */
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    /** A builder that starts from this item. */
    public Builder buildUpon() {
        // The builder carries only the uri, so build() gives a new item with the same uri.
        return new Builder(uri);
    }

    /** Builds a media item. */
    public static final class Builder {
        private final Uri uri;

        Builder(Uri uri) {
            this.uri = uri;
        }

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
