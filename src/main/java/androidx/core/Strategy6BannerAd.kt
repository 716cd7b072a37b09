/*
 * Loads a Mintegral banner into one MBBannerView. The view is created and set up on the first
 * loadBanner and reused after that. A successful load marks the banner as displayed and gives the
 * view to onDisplayed, while a failed load logs the message and calls onLoadFailed. destroy
 * releases the view and clears it.
 */
package androidx.core

import android.app.Activity
import android.view.View
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

/** Banner strategy 6: a Mintegral banner. */
class Strategy6BannerAd : BannerAd() {
    private var bannerView: MBBannerView? = null
    private var action: Function3<*, *, *, *>? = null

    /** Kept, as the AppLovin banner keeps its action. */
    fun setClickAction(action: Function3<*, *, *, *>) {
        this.action = action
    }

    fun loadBanner(activity: Activity) {
        val view = bannerView ?: MBBannerView(activity).also {
            // Uses the standard banner type at 320 by 50, with the placement id and the banner
            // unit id from AdUnitIds.
            it.init(BannerSize(BannerSize.STANDARD_TYPE, 320, 50), AdUnitIds.mbridgePlacementId, AdUnitIds.mbridgeBannerUnitId)
            bannerView = it
        }
        view.setBannerAdListener(object : BannerAdListener {
            override fun onLoadSuccessed(ids: MBridgeIds?) {
                setDisplayed(true)
                // The banner view is passed on as a plain View, which is what onDisplayed
                // receives.
                getOnDisplayed()?.invoke(view as View)
            }

            override fun onLoadFailed(ids: MBridgeIds?, message: String?) {
                AdLog.log("BannerAds Mintegral ----> onLoadFailed $message")
                getOnLoadFailed()?.invoke()
            }
        })
        // Each call sets a new listener first and then starts one new load.
        view.load()
    }

    override fun destroy() {
        super.destroy()
        // Mintegral's view is freed with release, not destroy.
        bannerView?.release()
        bannerView = null
    }
}
