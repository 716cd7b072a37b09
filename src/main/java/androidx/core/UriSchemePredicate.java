/*
 * Tests a Uri by passing the stored scheme and the Uri to IntentSanitizer.Builder.k and returning
 * its result unchanged.
 */
package androidx.core;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriSchemePredicate implements Predicate<Uri> {
    public final String scheme;

    public UriSchemePredicate(String scheme) {
        this.scheme = scheme;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.k(this.scheme, uri);
    }
}
