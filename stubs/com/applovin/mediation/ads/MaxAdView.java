// Stands in for AppLovin MAX: a banner view that loads an ad into itself.
package com.applovin.mediation.ads;

import adstandin.AdStandIn;
import android.app.Activity;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Releases the banner: its listener hears nothing more. */
    public void destroy() {
        listener = null;
    }

    /** Loads on the main thread; a loaded banner is 50 dp high and shows at once. */
    public void loadAd() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onAdLoadFailed(adUnitId, MaxRewardedAd.error(204, "No Fill"));
                return;
            }
            MaxAd ad = new MaxAd() {};
            // Always 50 dp, though MAX tablet banners are 90 dp high.
            setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
            listener.onAdLoaded(ad);
            listener.onAdDisplayed(ad);
        });
    }
}
