package androidx.core

import android.app.Activity
import android.content.Context
import android.view.View
import com.velvetix.paintingpuzzle.global.GlobalState
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Ad unit ids and network keys (also seen as q4, r4 and s4); the real ones are the publisher's, these are placeholders. */
object AdUnitIds {
    val interstitialAdUnitId = "admob-interstitial-unit"
    val rewardedAdUnitId = "admob-rewarded-unit"
    val bannerAdUnitId = "admob-banner-unit"
    val ironSourceAppKey = "ironsource-app-key"
    val mbridgeAppId = "mbridge-app-id"
    val mbridgeAppKey = "mbridge-app-key"
    val mbridgePlacementId = "mbridge-banner-placement"
    val mbridgeBannerUnitId = "mbridge-banner-unit"
}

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

/**
 * Interstitial ads (AdMob): loaded once the SDKs are up and shown on each GlobalState.eventFlow emission (sent
 * after levels), until no-ads stops them.
 */
object yc2 {
    @JvmField
    val h = this
    private val scope = MainScope()
    private var manager: InterstitialAdManager? = null
    private var trigger: Job? = null
    private var stopped = false

    fun a() = this

    /** On the activity's onCreate; each activity starts unstopped and the app stops it again if no-ads is owned. */
    fun l(activity: Activity) {
        stopped = false
        if (manager == null) manager = InterstitialAdManager()
    }

    fun m(activity: Activity) {
        if (stopped) return
        val ad = manager ?: InterstitialAdManager().also { manager = it }
        ad.initAdLoader(activity)
        trigger?.cancel()
        trigger = scope.launch { GlobalState.instance.eventFlow.collect { ad.show(activity) } }
    }

    fun n() {
        trigger?.cancel()
        trigger = null
        manager?.destroy()
    }

    /** No-ads: nothing shows or loads any more. */
    fun o() {
        stopped = true
        n()
    }
}

/** Banners: the rotating BannerAdHelper. */
object vc2 {
    @JvmField
    val h = this

    fun a() = this

    /** Destroys every banner (activity gone, or no-ads). */
    fun m() = banners().destroyAllBanners()
}

/** BannerAdHelper's shared instance (its Companion.getInstance, which Kotlin does not reach). */
private fun banners() = BannerAdHelper.getLazyInstance().value as BannerAdHelper

/** The rewarded-ad flow every reward screen runs (the shop calls it PurchaseConfirmDialog.show). */
object n {
    @JvmStatic
    fun d(context: Context, onLoading: (Boolean) -> Unit, onSuccess: () -> Unit, onFail: () -> Unit) {
        val activity = vt.a(context) ?: return onFail()
        zc2.show(activity, onLoading, onSuccess, onFail)
    }
}

/** Places a banner: loads one through BannerAdHelper's rotation and hands its view on. */
object ViewBinder {
    fun attach(context: Context, onView: (View) -> Unit) {
        val activity = vt.a(context) ?: return
        val delivered = object : ComposeFunction1<Any?, Any?> {
            override fun invoke(p1: Any?): Any? = onView(p1 as View)
        }
        banners().loadBanner(activity, 3, delivered, null)
    }
}
