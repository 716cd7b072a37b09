package androidx.core;

import android.app.Activity;

/**
 * A loaded ad that can be shown.
 */
public interface LoadedAd {
    /**
     * The activity is passed at display time rather than when the ad is loaded.
     */
    void display(Activity activity);
}
