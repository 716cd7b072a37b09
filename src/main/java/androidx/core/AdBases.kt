package androidx.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

/** The app's ad log (also seen as AppLog, AdLog and DebugLog). */
object g5 {
    @JvmStatic
    fun a(message: String) {
        Log.d("Ads", message)
    }
}

/**
 * The app's full-screen ad base: whether an ad is ready, retries, the status the shown ad reached
 * ([l] shown, [k] reward earned) and the callback ([i]) told that status when the ad closes.
 */
abstract class ng {
    private val handler = Handler(Looper.getMainLooper())
    private var status: Int? = null
    private var onClosed: ((Any?) -> Unit)? = null
    var isReady = false
        private set

    /** Told true when an ad has loaded and false when a load failed (the rewarded flow waits on it). */
    var onLoadResult: ((Boolean) -> Unit)? = null

    abstract fun s(activity: Activity?)

    /** Releases: no retry stays pending and nothing is ready. */
    open fun m() {
        handler.removeCallbacksAndMessages(null)
        isReady = false
    }

    /** Runs [action] after a pause; a newer retry replaces one still pending. */
    fun n(action: Function0<*>) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ action() }, RETRY_MS)
    }

    fun q(ready: Boolean) {
        isReady = ready
        if (ready) onLoadResult?.invoke(true)
    }

    /** Records the status the shown ad reached. */
    fun c(code: Int, source: String) {
        status = code
        g5.a("$source status $code")
    }

    /** A load failed. */
    fun d(code: Int, source: String) {
        g5.a("$source load failed $code")
        onLoadResult?.invoke(false)
    }

    fun k() = 2

    fun l() = 1

    fun f(): Int? = status

    fun i(): zh0<Any?, Unit>? = onClosed?.let { closed -> object : zh0<Any?, Unit> { override fun invoke(p1: Any?) = closed(p1) } }

    /** Forgets the last status; [onClosed] is told the one the next shown ad reaches. */
    fun prepareShow(onClosed: (Any?) -> Unit) {
        status = null
        this.onClosed = onClosed
    }

    companion object {
        const val RETRY_MS = 5000L
    }
}

/** [ng] under the names the AppLovin rewarded controller uses. */
abstract class RewardedAdBase : ng() {
    final override fun m() = release()

    open fun release() = super.m()

    final override fun s(activity: Activity?) = showAd(activity)

    abstract fun showAd(context: Activity?)

    fun retryLater(action: Function0<*>) = n(action)

    fun setAdReady(ready: Boolean) = q(ready)

    fun trackEvent(code: Int, source: String) = c(code, source)

    fun getDisplayEvent() = l()

    fun getRewardEvent() = k()

    fun getRewardAmount() = f()

    fun getOnRewarded(): ComposeFunction1<Any?, Unit>? = i()?.let { closed -> object : ComposeFunction1<Any?, Unit> { override fun invoke(p1: Any?) = closed(p1) } }
}

/** [ng] under the names the interstitial manager uses. */
abstract class BaseAdLoader : ng() {
    final override fun m() = destroy()

    open fun destroy() = super.m()

    final override fun s(activity: Activity?) = show(activity)

    abstract fun show(activity: Activity?)

    fun schedule(action: Function0<*>) = n(action)

    fun setLoaded(loaded: Boolean) = q(loaded)

    fun reportLoadError(error: LoadAdError, source: String) = d(error.code, source)

    fun getOnAdClosed(): Function1<Any?, Unit>? = i()

    fun getAdType() = 1
}

/** The app's banner base: the callbacks the banner helper sets. */
abstract class BannerAd {
    protected var success: zh0<Any?, Unit>? = null
    protected var failure: xh0<Unit>? = null

    fun setLoadSuccessCallback(callback: Function1<Any?, Any?>?) {
        success = callback?.let { object : zh0<Any?, Unit> { override fun invoke(p1: Any?) { it(p1) } } }
    }

    fun setLoadFailedCallback(callback: Function0<Any?>?) {
        failure = callback?.let { object : xh0<Unit> { override fun invoke() { it() } } }
    }

    open fun destroy() {
        success = null
        failure = null
    }
}

/** [BannerAd] under the names the IronSource banner uses. */
abstract class mg : BannerAd() {
    final override fun destroy() = m()

    open fun m() = super.destroy()

    fun s() = failure

    fun t() = success

    fun q(loaded: Boolean) {
    }

    fun d(code: Int, source: String) = g5.a("$source load failed $code")

    fun p(source: String) = g5.a("$source loaded")
}

/** [BannerAd] under the names the other banners use. */
abstract class BaseBannerAd : BannerAd() {
    fun setDisplayed(displayed: Boolean) {
    }

    fun getOnDisplayed() = success

    fun getOnLoadFailed() = failure
}

/** Banner strategy 1: an AdMob banner. */
class Strategy1BannerAd : BaseBannerAd() {
    private var adView: AdView? = null
    private var action: oi0<*, *, *, *>? = null

    /** Kept, as the AppLovin banner keeps its action. */
    fun setClickAction(action: oi0<*, *, *, *>) {
        this.action = action
    }

    fun loadBanner(activity: Activity) {
        val view = adView ?: AdView(activity).also {
            it.setAdSize(AdSize.BANNER)
            it.setAdUnitId(AdUnitIds.bannerAdUnitId)
            adView = it
        }
        view.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                setDisplayed(true)
                getOnDisplayed()?.invoke(view)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                g5.a("BannerAds Admob ----> onAdFailedToLoad $error")
                getOnLoadFailed()?.invoke()
            }
        })
        view.loadAd(AdRequest.Builder().build())
    }

    override fun destroy() {
        super.destroy()
        adView?.destroy()
        adView = null
    }
}

/** Banner strategy 6: a Mintegral banner. */
class Strategy6BannerAd : BaseBannerAd() {
    private var bannerView: MBBannerView? = null
    private var action: oi0<*, *, *, *>? = null

    /** Kept, as the AppLovin banner keeps its action. */
    fun setClickAction(action: oi0<*, *, *, *>) {
        this.action = action
    }

    fun loadBanner(activity: Activity) {
        val view = bannerView ?: MBBannerView(activity).also {
            it.init(BannerSize(BannerSize.STANDARD_TYPE, 320, 50), AdUnitIds.mbridgePlacementId, AdUnitIds.mbridgeBannerUnitId)
            bannerView = it
        }
        view.setBannerAdListener(object : BannerAdListener {
            override fun onLoadSuccessed(ids: MBridgeIds?) {
                setDisplayed(true)
                getOnDisplayed()?.invoke(view as View)
            }

            override fun onLoadFailed(ids: MBridgeIds?, message: String?) {
                g5.a("BannerAds Mintegral ----> onLoadFailed $message")
                getOnLoadFailed()?.invoke()
            }
        })
        view.load()
    }

    override fun destroy() {
        super.destroy()
        bannerView?.release()
        bannerView = null
    }
}
