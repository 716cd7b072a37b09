/*
 * Receives the outcome of an interstitial load for one InterstitialAdManager. On success it stores
 * the ad and marks the manager loaded. On failure it clears the ad, reports the error code,
 * schedules another load and notifies onClosed.
 */
package androidx.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final  InterstitialAdManager adManager;
    public InterstitialLoadCallback(InterstitialAdManager adManager){
        this.adManager=adManager;
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // A null ad throws here, before any state changes.
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        InterstitialAdManager.logFromCallback(adManager,"onAdLoaded");
        InterstitialAdManager.setInterstitialAd(adManager,interstitialAd);
        // The loaded flag is set only when the stored ad reads back non-null.
        if (InterstitialAdManager.getInterstitialAd(adManager) != null) {
            adManager.setLoaded(true);
        }
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        InterstitialAdManager.logFromCallback(adManager,"onAdFailedToLoad  " + loadAdError + ' ');
        // Clearing the ad makes a later show() do nothing rather than display an old ad.
        InterstitialAdManager.setInterstitialAd(adManager,null);
        // The AdMob error code is reported with a fixed source tag.
        adManager.reportLoadFailed(loadAdError.getCode(), "GLADFromAdMob");
        // Each failure schedules another load through retryLater, so repeated failures keep
        // retrying while the stored activity is non-null.
        adManager.reloadAd(InterstitialAdManager.getActivity(adManager));
        // A failed load reaches the onClosed listener with the shown status, the same way a
        // dismissal does.
        Function1 listener = adManager.getOnClosed();
        if (listener != null) {
            listener.invoke(adManager.getShownStatus());
        }
    }
}
