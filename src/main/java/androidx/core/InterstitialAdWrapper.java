/*
 * Bridges the Google Mobile Ads events for one InterstitialAd to an InterstitialAdListener. The
 * AdListener returned by getAdListener forwards click, close, load and open events to callback. On
 * load it also notifies the optional OnAdLoadedListener set through setListener, after callback
 * has run.
 */
package androidx.core;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdWrapper {
   public OnAdLoadedListener listener;
   public AdListener adListener = new AdListener() {
      @Override
      public void onAdClicked() {
         InterstitialAdWrapper.this.callback.onAdClicked();
      }

      @Override
      public void onAdClosed() {
         InterstitialAdWrapper.this.callback.onAdClosed();
      }

      @Override
      public void onAdLoaded() {
         InterstitialAdWrapper.this.callback.onAdLoaded();
         // listener is optional and may be set after the AdListener has been handed out, so it is
         // read at event time and skipped while null.
         if (InterstitialAdWrapper.this.listener != null) {
            InterstitialAdWrapper.this.listener.onAdLoaded();
         }

      }

      @Override
      public void onAdOpened() {
         InterstitialAdWrapper.this.callback.onAdOpened();
      }
   };
   public InterstitialAd interstitialAd;
   public InterstitialAdListener callback;

   public InterstitialAdWrapper(InterstitialAd interstitialAd, InterstitialAdListener callback) {
      this.interstitialAd = interstitialAd;
      this.callback = callback;
   }

   public AdListener getAdListener() {
      return this.adListener;
   }

   public void setListener(OnAdLoadedListener listener) {
      this.listener = listener;
   }
}
