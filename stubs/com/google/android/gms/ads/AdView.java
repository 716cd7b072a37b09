// Stands in for the Google Mobile Ads SDK: a banner view that loads an ad into itself.
package com.google.android.gms.ads;

import adstandin.AdStandIn;
import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads on the main thread; a loaded banner takes the height of its size. */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                return;
            }
            setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    public void destroy() {
        adListener = new AdListener() {};
        removeAllViews();
    }
}
