/*
 * Ties several ad SDKs to an activity's lifecycle through one static entry point. init stores the
 * enabled flag, starts MBridge with ids from AdUnitIds, starts AppLovin and registers a lifecycle
 * observer. The observer creates the rewarded and interstitial ads on onCreate, passes pause and
 * resume to IronSource, and tears the ads down on onDestroy. Ads load once AppLovin reports it is
 * initialized. State is shared through the static instance and adsEnabled.
 */
package com.velvetix.ads.helper;

import android.app.Activity;
import android.content.Context;

import androidx.core.AdUnitIds;
import androidx.core.BannerAdHelper;
import androidx.core.InterstitialAds;
import androidx.core.RewardedAds;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.system.a;

public final class AdSdkHelper {
  /**
   * Shared instance that the observer callbacks and the AppLovin callback call into.
   */
  public static final AdSdkHelper instance = new AdSdkHelper();
  
  public static boolean adsEnabled;
  
  public final void createAds(Activity activity) {
    RewardedAds.INSTANCE.create(activity);
    InterstitialAds.INSTANCE.create(activity);
  }
  
  /**
   * Runs on onDestroy; the banners are destroyed here too, though createAds never touches them.
   */
  public final void destroyAds() {
    RewardedAds.INSTANCE.destroy();
    InterstitialAds.INSTANCE.destroy();
    BannerAdHelper.Companion.getInstance().destroyAllBanners();
  }
  
  /**
   * The observer is added last; if the lifecycle is already created, adding it dispatches onCreate
   * at once, so ad creation can follow immediately.
   */
  public static void init(Activity activity, Lifecycle lifecycle, boolean enabled) {
    adsEnabled = enabled;
    instance.initMBridge(activity);
    instance.initAppLovin(activity);
    instance.registerLifecycle(activity, lifecycle);
  }
  
  public final void initAppLovin(Activity activity) {
    AppLovinSdk.getInstance(activity).setMediationProvider("max");
    // Ads are started only once the AppLovin SDK has finished initializing
    AppLovinSdk.getInstance(activity).initializeSdk(configuration -> instance.startSdks(activity));
  }
  
  /**
   * Configuration values come from AdUnitIds.
   */
  public final void initMBridge(Context context) {
    a mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
    AdUnitIds config = AdUnitIds.INSTANCE;
    mBridgeSDK.init(mBridgeSDK.getMBConfigurationMap(config.getMbridgeAppId(), config.getMbridgeAppKey()), context);
  }
  
  public final void pauseIronSource(Activity activity) {
    IronSource.onPause(activity);
  }
  
  /**
   * The anonymous observer captures the given activity and forwards each event to the shared
   * instance.
   */
  public final void registerLifecycle(final Activity activity, Lifecycle lifecycle) {
    lifecycle.addObserver(new DefaultLifecycleObserver() {
          @Override
          public void onCreate(LifecycleOwner owner) {
            AdSdkHelper.instance.createAds(activity);
          }
          
          @Override
          public void onDestroy(LifecycleOwner owner) {
            AdSdkHelper.instance.destroyAds();
          }
          
          @Override
          public void onPause(LifecycleOwner owner) {
            AdSdkHelper.instance.pauseIronSource(activity);
          }
          
          @Override
          public void onResume(LifecycleOwner owner) {
            AdSdkHelper.instance.resumeIronSource(activity);
          }
        });
  }
  
  public final void resumeIronSource(Activity activity) {
    IronSource.onResume(activity);
  }
  
  /**
   * Invoked from the AppLovin initialization callback; loads the objects that createAds builds.
   */
  public final void startSdks(Activity activity) {
    RewardedAds.INSTANCE.load(activity);
    InterstitialAds.INSTANCE.load(activity);
  }
  
  /**
   * Returns the flag last set by init, or false before init runs, since static booleans default to
   * false.
   */
  public final boolean isAdsEnabled() {
    return adsEnabled;
  }
  
  /**
   * Destroys the banners and stops the interstitials; the rewarded ads keep running.
   */
  public static void stopAds() {
    BannerAdHelper.Companion.getInstance().destroyAllBanners();
    InterstitialAds.INSTANCE.stop();
  }
}
