// Stands in for the Google Mobile Ads SDK: the ad formats a query signal is made for.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
