/*
 * Loads an AdMob banner into one AdView. The first loadBanner creates the view and later calls
 * reuse it. Success sets the base class's displayed flag and gives the view to its onDisplayed
 * callback, while failure is logged and calls onLoadFailed. destroy releases the view, so the next
 * load builds a new one.
 */
package androidx.core

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Banner strategy 1: an AdMob banner. */
class Strategy1BannerAd : BannerAd() {
    private var adView: AdView? = null
    private var action: Function3<*, *, *, *>? = null

    /** Kept, as the AppLovin banner keeps its action. */
    fun setClickAction(action: Function3<*, *, *, *>) {
        this.action = action
    }

    fun loadBanner(activity: Activity) {
        // Size and unit id are set only when the view is created, because a reused view keeps
        // them.
        val view = adView ?: AdView(activity).also {
            it.setAdSize(AdSize.BANNER)
            it.setAdUnitId(AdUnitIds.bannerAdUnitId)
            adView = it
        }
        // Each call sets a new listener on the same view, which replaces the one set before.
        view.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                setDisplayed(true)
                getOnDisplayed()?.invoke(view)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AdLog.log("BannerAds Admob ----> onAdFailedToLoad $error")
                getOnLoadFailed()?.invoke()
            }
        })
        view.loadAd(AdRequest.Builder().build())
    }

    override fun destroy() {
        // The base class is cleaned up first, and then the view is destroyed and its reference
        // cleared.
        super.destroy()
        adView?.destroy()
        adView = null
    }
}
