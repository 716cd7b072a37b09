/*
 * Starts interstitial and rewarded ad loads for a slot through task objects that share one SDK
 * configuration built from a preference key. Each load method builds its task on the calling
 * thread and then hands the load to MainThreadPoster. On success, the task is stored in the
 * inherited loadedAds map. Both the rewarded and the interstitial accessor return that same map,
 * so both ad kinds share one id space.
 */
package androidx.core;

import android.content.Context;

import java.util.Map;

/**
 * Runs each load on the main thread and records the task in loadedAds under the slot id only after it
 * loads.
 */
public class AdMobLoader extends AdNetworkAdapter {
    /**
     * Built once in the constructor and passed to every task and to the delegate, so all loads
     * share one config.
     */
    public SdkConfig sdkConfig;

    public AdMobLoader(AdErrorHandler common,String preferenceKey) {
        super(common);
        // Must come before the delegate line, because SdkAdHandler is given this config.
        sdkConfig = new SdkConfig(new SdkKey(preferenceKey));
        delegate = new SdkAdHandler(sdkConfig);
    }
    @Override
    public void loadInterstitialAd(final Context context, final AdSlot adKey, InterstitialAdListener loadCallback) {
        // The task is built before posting and captured by the runnable. The inherited listener
        // and the caller's loadCallback both go to the task.
        final InterstitialAdTask loader=new InterstitialAdTask(context, sdkConfig, adKey, listener, loadCallback);
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                loader.load(new OnAdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        // The key is adKey.getId(). A later successful load for the same id, of
                        // either ad kind, replaces the stored task.
                        AdMobLoader.getInterstitialAds(AdMobLoader.this).put(adKey.getId(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewardedAd(final Context context, final AdSlot adKey, RewardedAdListener loadCallback) {
        final RewardedAdTask loader=new RewardedAdTask(context, sdkConfig, adKey, listener, loadCallback);
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                loader.load(new OnAdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        AdMobLoader.getRewardedAds(AdMobLoader.this).put(adKey.getId(), loader);
                    }
                });
            }
        });
    }
    /**
     * Returns the raw loadedAds map, which is the same map getInterstitialAds returns.
     */
    public static Map getRewardedAds(AdMobLoader adMobLoader) {
        return adMobLoader.loadedAds;
    }
    public static Map getInterstitialAds(AdMobLoader adMobLoader) {
        return adMobLoader.loadedAds;
    }
}
