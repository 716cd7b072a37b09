package androidx.core;

import android.content.Context;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Asks AdMob for a query signal per placement (interstitial for the essential keys, rewarded for the
 * others), stores them in the config and reports them once the last one is in.
 */
public class SdkAdHandler implements AdNetworkDelegate {
    public final SdkConfig config;

    public SdkAdHandler(SdkConfig config) {
        this.config = config;
    }

    /** Reports the signals collected so far. */
    @Override
    public void init(Context context, InitListener listener) {
        // With no keys, no request starts, and only signals already in the config are reported.
        initWithKeys(context, new String[0], new String[0], listener);
    }

    @Override
    public void initWithKeys(Context context, String[] essentialKeys, String[] otherKeys, final InitListener listener) {
        // The group counts open requests; notify runs after every request has answered.
        DispatchGroup group = new DispatchGroup();
        collect(context, essentialKeys, AdFormat.INTERSTITIAL, group);
        collect(context, otherKeys, AdFormat.REWARDED, group);
        group.notify(new Runnable() {
            @Override
            public void run() {
                config.report(listener);
            }
        });
    }

    private void collect(Context context, String[] keys, AdFormat format, DispatchGroup group) {
        for (final String key : keys) {
            // Entered before the request starts, so a quick answer cannot close the group early.
            group.enter();
            final RequestCallback callback = new RequestCallback(group, config);
            QueryInfo.generate(context, format, new AdRequest.Builder().build(), new QueryInfoGenerationCallback() {
                @Override
                public void onSuccess(QueryInfo queryInfo) {
                    // The key is passed as the placement id for this query signal.
                    callback.onSuccess(key, queryInfo.getQuery(), queryInfo);
                }

                @Override
                public void onFailure(String error) {
                    callback.onFailure(error);
                }
            });
        }
    }
}
