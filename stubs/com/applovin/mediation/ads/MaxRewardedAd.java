// Stands in for AppLovin MAX: a rewarded ad unit (one per unit id), loaded, then shown with its reward.
package com.applovin.mediation.ads;

import adstandin.AdStandIn;
import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Loads on the main thread; with AdStandIn.failLoads the load finds no fill. */
    public void loadAd() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onAdLoadFailed(adUnitId, error(204, "No Fill"));
                return;
            }
            ad = new MaxAd() {};
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows the loaded ad, which the user watches to the end and then closes. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null || listener == null) {
            return;
        }
        ad = null;
        AdStandIn.shown.add("rewarded");
        // All events fire at once within showAd(), where MAX reports them as the user watches and
        // closes.
        listener.onAdDisplayed(shown);
        listener.onRewardedVideoStarted(shown);
        listener.onRewardedVideoCompleted(shown);
        listener.onUserRewarded(shown, new MaxReward() {});
        listener.onAdHidden(shown);
    }

    public void destroy() {
        listener = null;
        ad = null;
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId);
        }
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public String toString() {
                return "MaxError{code=" + code + ", message=" + message + "}";
            }
        };
    }
}
