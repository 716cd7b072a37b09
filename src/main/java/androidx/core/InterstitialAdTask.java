/*
 * Drives one AdMob interstitial for an ad slot. The constructor makes the ad and a wrapper around
 * the caller's listener. load points the ad at the slot's unit id and routes its events through
 * that wrapper, and display shows the ad or reports an error.
 */
package androidx.core;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * An AdMob interstitial for one slot: loads it with the listener wrapped, and shows it once.
 */
public class InterstitialAdTask implements LoadedAd {
    public final InterstitialAd ad;
    public final InterstitialAdWrapper wrapper;
    public final AdSlot slot;
    public final AdErrorHandler errorHandler;

    public InterstitialAdTask(Context context, SdkConfig config, AdSlot slot, AdErrorHandler errorHandler, InterstitialAdListener listener) {
        this.ad = new InterstitialAd(context);
        this.wrapper = new InterstitialAdWrapper(ad, listener);
        this.slot = slot;
        this.errorHandler = errorHandler;
    }

    public void load(OnAdLoadedListener onLoaded) {
        // Set before loadAd so the wrapper has the callback when the load result arrives.
        wrapper.setListener(onLoaded);
        ad.setAdUnitId(slot.getId());
        ad.setAdListener(wrapper.getAdListener());
        ad.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void display(Activity activity) {
        // Showing before a load completes goes to errorHandler with the slot id instead.
        if (ad.isLoaded()) {
            ad.show();
        } else {
            errorHandler.handleError(AdErrors.create(slot.getId(), null, "Interstitial ad for '" + slot.getId() + "' is not loaded."));
        }
    }
}
