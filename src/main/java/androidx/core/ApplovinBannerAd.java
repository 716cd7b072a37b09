/*
 * Wraps an AppLovin MAX banner view as a BannerAd. buildAdsView creates one MaxAdView if none
 * exists, registers this object as its listener and starts a load. The listener callbacks then
 * report back through the base class: a load failure calls the inherited onLoadFailed callback,
 * and a display marks the ad displayed and hands the view to onDisplayed. The remaining callbacks
 * only log. destroy releases the view and clears the field, so a later buildAdsView builds a fresh
 * view.
 */
package androidx.core;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ApplovinBannerAd extends BannerAd implements MaxAdViewAdListener {
   public MaxAdView adView;
   public Function3 action;

   public final void log(String message) {
      AdLog.log("BannerAds  Applovin  ---> " + message);
   }

   public final void buildAdsView(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.log("applovinBuildAdsView");
      // The view is created only once per instance; repeated calls reuse it, re-register the
      // listener and just start another load.
      if (this.adView == null) {
         this.adView = new MaxAdView("YOUR_AD_UNIT_ID", activity);
      }

      MaxAdView view = this.adView;
      if (view != null) {
         view.setListener(this);
      }

      view = this.adView;
      if (view != null) {
         view.loadAd();
      }

   }

   @Override
   public void destroy() {
      super.destroy();
      if (this.adView != null) {
         this.adView.destroy();
         this.adView = null;
      }

   }

   @Override
   public void onAdClicked(MaxAd ad) {
      this.log("onAdClicked");
   }

   @Override
   public void onAdCollapsed(MaxAd ad) {
      this.log("onAdCollapsed");
   }

   @Override
   public void onAdDisplayFailed(MaxAd ad, MaxError error) {
      this.log("onAdDisplayFailed    " + ad + "   " + error);
   }

   @Override
   public void onAdDisplayed(MaxAd ad) {
      this.log("onAdDisplayed");
      this.setDisplayed(true);
      // The view is passed on only while the field still holds it, so after destroy has cleared
      // it, onDisplayed is not called.
      MaxAdView view = this.adView;
      if (view != null) {
         Function1 onDisplayed = this.getOnDisplayed();
         if (onDisplayed != null) {
            onDisplayed.invoke(view);
         }
      }

   }

   @Override
   public void onAdExpanded(MaxAd ad) {
      this.log("onAdExpanded");
   }

   @Override
   public void onAdHidden(MaxAd ad) {
      this.log("onAdHidden");
   }

   @Override
   public void onAdLoadFailed(String adUnitId, MaxError error) {
      this.log("onAdLoadFailed  " + adUnitId + "   " + error);
      Function0 onLoadFailed = this.getOnLoadFailed();
      if (onLoadFailed != null) {
         onLoadFailed.invoke();
      }

   }

   @Override
   public void onAdLoaded(MaxAd ad) {
      this.log("onAdLoaded");
   }

   public final void setAction(Function3 action) {
      Intrinsics.checkNotNullParameter(action, "action");
      this.action = action;
   }
}
