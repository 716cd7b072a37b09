package androidx.core;

/**
 * The events of an interstitial ad.
 */
public interface InterstitialAdListener extends AdListener {
}
