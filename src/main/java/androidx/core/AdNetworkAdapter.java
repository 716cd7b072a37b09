package androidx.core;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * delegate must be assigned before init or initWithKeys, which dereference it directly.
 */
public abstract class AdNetworkAdapter implements AdNetwork {
    public AdNetworkDelegate delegate;
    public LoadedAd currentAd;
    public Map loadedAds = new ConcurrentHashMap();
    public AdErrorHandler listener;

    public AdNetworkAdapter(AdErrorHandler handler) {
        this.listener = handler;
    }

    @Override
    public void showAd(final Activity activity, final String queryId, String placementId) {
        // Ads are keyed by placementId alone. On a miss, the listener gets an error naming
        // placementId and queryId, and nothing is shown.
        LoadedAd ad = (LoadedAd) this.loadedAds.get(placementId);
        if (ad == null) {
            this.listener.handleError(AdErrors.create(placementId, queryId, "Could not find ad for placement '" + placementId + "'."));
            return;
        }
        this.currentAd = ad;
        // The posted task displays the ad found here, whatever a later showAd sets before it runs.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                ad.display(activity);
            }
        });
    }

    @Override
    public void initWithKeys(Context context, String[] essentialKeys, String[] otherKeys, InitListener listener) {
        this.delegate.initWithKeys(context, essentialKeys, otherKeys, listener);
    }

    @Override
    public void init(Context context, InitListener listener) {
        this.delegate.init(context, listener);
    }
}
