// Stand-in for androidx.core.content.IntentSanitizer (androidx.core:core, not served here): the filter bodies its predicates call.
package androidx.core.content;

import android.content.ComponentName;
import android.net.Uri;

public class IntentSanitizer {
    public static final class Builder {
        /** The allow-any-component filter. */
        public static boolean testComponent(ComponentName component) {
            return true;
        }

        /** The data filter for one URI scheme. */
        public static boolean k(String scheme, Uri uri) {
            return scheme.equals(uri.getScheme());
        }
    }
}
