package androidx.core

import android.app.Activity

/** Rewarded ads: the AppLovin MAX controller and the AdMob manager f5. No-ads keeps them. */
object zc2 {
    @JvmField
    val i = this
    private var max: RewardedAdController? = null
    private var admob: f5? = null

    fun a() = this

    /** On the activity's onCreate. */
    fun o(activity: Activity) {
        if (max == null) {
            max = RewardedAdController()
            admob = f5()
        }
    }

    /** Once the SDKs are up: both load. */
    fun p(activity: Activity) {
        o(activity)
        max?.initAdLoader(activity)
        admob?.B(activity)
    }

    /** On the activity's onDestroy. */
    fun q() {
        max?.m()
        admob?.m()
    }

    /**
     * Shows a ready rewarded ad, or reports loading and waits for the next load. [onSuccess] runs once an ad
     * closes after its reward was earned; [onFail] when it closes early or a load fails.
     */
    fun show(activity: Activity, onLoading: (Boolean) -> Unit, onSuccess: () -> Unit, onFail: () -> Unit) {
        if (max == null) p(activity)
        val ads = listOfNotNull(max, admob)
        val ready = ads.firstOrNull { it.isReady }
        if (ready != null) return show(ready, activity, onSuccess, onFail)
        onLoading(true)
        for (ad in ads) {
            ad.onLoadResult = { loaded ->
                ads.forEach { it.onLoadResult = null }
                onLoading(false)
                if (loaded) show(ad, activity, onSuccess, onFail) else onFail()
            }
        }
    }

    private fun show(ad: ng, activity: Activity, onSuccess: () -> Unit, onFail: () -> Unit) {
        ad.prepareShow { status -> if (status == ad.k()) onSuccess() else onFail() }
        ad.s(activity)
    }
}
