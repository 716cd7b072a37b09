// Stands in for the Google Mobile Ads SDK: the reward a rewarded ad gives.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
