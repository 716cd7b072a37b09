package androidx.core;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Uri predicate built around a fixed scheme; the match test itself is IntentSanitizer.Builder.k.
 */
public final class mt0 implements Predicate<Uri> {
    public final String a;

    public mt0(String scheme) {
        this.a = scheme;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.k(this.a, uri);
    }
}
