package androidx.core

import android.app.Activity

/** Rewarded ads: the AppLovin MAX controller and the AdMob manager AdmobRewardedAd. No-ads keeps them. */
object RewardedAds {
    private var max: RewardedAdController? = null
    private var admob: AdmobRewardedAd? = null

    /** On the activity's onCreate. */
    fun create(activity: Activity) {
        // Both are created together, so a non-null max also means admob exists.
        if (max == null) {
            max = RewardedAdController()
            admob = AdmobRewardedAd()
        }
    }

    /** Once the SDKs are up: both load. */
    fun load(activity: Activity) {
        create(activity)
        max?.initAdLoader(activity)
        admob?.initAdLoader(activity)
    }

    /** On the activity's onDestroy. */
    fun destroy() {
        max?.destroy()
        admob?.destroy()
    }

    /**
     * Shows a ready rewarded ad, or reports loading and waits for the next load. [onSuccess] runs once an ad
     * closes after its reward was earned; [onFail] when it closes early or a load fails.
     */
    fun show(activity: Activity, onLoading: (Boolean) -> Unit, onSuccess: () -> Unit, onFail: () -> Unit) {
        // load calls create first, so a show with no earlier create still gets ads.
        if (max == null) load(activity)
        // MAX comes first in the list, so it wins when both ads are ready.
        val ads = listOfNotNull(max, admob)
        val ready = ads.firstOrNull { it.isReady }
        if (ready != null) return show(ready, activity, onSuccess, onFail)
        // Matched by onLoading(false) in the first load result to arrive.
        onLoading(true)
        for (ad in ads) {
            // The first result clears every ad's callback, so only one load result is acted on.
            ad.onLoadResult = { loaded ->
                ads.forEach { it.onLoadResult = null }
                onLoading(false)
                if (loaded) show(ad, activity, onSuccess, onFail) else onFail()
            }
        }
    }

    private fun show(ad: FullScreenAd, activity: Activity, onSuccess: () -> Unit, onFail: () -> Unit) {
        // Only the ad's rewardedStatus counts as success; any other closing status calls onFail.
        ad.prepareShow { status -> if (status == ad.rewardedStatus) onSuccess() else onFail() }
        ad.show(activity)
    }
}
