// Stands in for the Google Mobile Ads SDK: told when a rewarded ad has loaded.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {}

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {}
}
