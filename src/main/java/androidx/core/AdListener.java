package androidx.core;

/**
 * The events of one ad.
 */
public interface AdListener {
    /**
     * Each method is one event of the ad this listener was given to.
     */
    void onAdLoaded();

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
