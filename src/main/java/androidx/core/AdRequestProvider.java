/*
 * Supplies a default AdMob AdRequest as a zero-argument Kotlin function. A single shared instance
 * serves as the initializer for a lazy AdRequest.
 */
package androidx.core;

import com.google.android.gms.ads.AdRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdRequestProvider extends Lambda<AdRequest> implements Function0<AdRequest>  {
    public static final AdRequestProvider instance;

    static {
        instance = new AdRequestProvider();
    }

    public AdRequestProvider() {
        // The arity 0 matches Function0.
        super(0);
    }


    @Override
    public final AdRequest invoke() {
        AdRequest build = new AdRequest.Builder().build();
        // This throws a NullPointerException if the builder ever returns null, instead of handing
        // null to the caller.
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        return build;
    }
}
