package androidx.core;

/**
 * Told once an ad has loaded.
 */
public interface OnAdLoadedListener {
    /**
     * The call carries no ad; it only signals that loading finished.
     */
    void onAdLoaded();
}
