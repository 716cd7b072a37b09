// Stands in for the IronSource (LevelPlay) SDK: initialisation, the activity's pause/resume, and banners.
package com.ironsource.mediationsdk;

import adstandin.AdStandIn;
import android.app.Activity;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class IronSource {
    public enum AD_UNIT { BANNER }

    private IronSource() {}

    /** Nothing here needs the app key or the activity: banners load on their own. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {}

    /** The SDK follows the activity's state for full-screen ads; banners need none of it. */
    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Loads on the main thread; a destroyed layout loads nothing. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        AdStandIn.post(() -> {
            if (banner.destroyed || banner.listener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                banner.listener.onAdLoadFailed(new IronSourceError(606, "No ads to show"));
                return;
            }
            banner.setMinimumHeight(Math.round(banner.size.height * banner.getResources().getDisplayMetrics().density));
            banner.listener.onAdLoaded(new AdInfo());
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }
}
