// Stands in for the Google Mobile Ads SDK: the query signal that identifies an ad request.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** Makes a fresh signal for the format on the main thread, as the SDK calls back there. */
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        // Never calls onFailure, which the SDK can.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new QueryInfo(format.name().toLowerCase() + ":" + UUID.randomUUID())));
    }
}
