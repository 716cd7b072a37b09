/*
 * Starts the app's ad setup on a Robolectric ComponentActivity and checks the rewarded,
 * interstitial and banner paths by what reaches the callbacks and AdStandIn.shown. AdStandIn holds
 * global state, so start sets failLoads and clears shown before each test and stop resets
 * failLoads after it. Every step idles the main looper, for a fixed time where loads are delayed,
 * so posted and delayed work finishes before the asserts.
 */
package com.velvetix.ads

import adstandin.AdStandIn
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.BannerAdHelper
import androidx.core.ViewBinder
import androidx.core.RewardedAdFlow
import com.velvetix.ads.helper.AdSdkHelper
import com.velvetix.paintingpuzzle.global.GlobalState
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The ad SDKs started as MainActivity starts them, through the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var controller: ActivityController<ComponentActivity>
    private val activity get() = controller.get()

    private fun start(failLoads: Boolean) {
        // failLoads is set before init so the loads that init starts see it.
        AdStandIn.failLoads = failLoads
        AdStandIn.shown.clear()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Idling after init lets the loads it posted finish before any test shows an ad.
        AdSdkHelper.init(activity, activity.lifecycle, false)
        looper.idle()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        AdStandIn.failLoads = false
    }

    /** What a reward screen's three callbacks are told, in order. */
    private fun rewarded(): List<String> {
        val events = mutableListOf<String>()
        RewardedAdFlow.show(activity, { events += "loading $it" }, { events += "reward" }, { events += "fail" })
        // Six seconds of looper time let delayed loads, retries and callbacks finish; the loading
        // callback receives a flag.
        looper.idleFor(Duration.ofSeconds(6))
        return events
    }

    private fun levelEnd() {
        // Emitting on interstitialFlow acts as a level end; the collector reacts only once the
        // looper runs.
        MainScope().launch { GlobalState.instance.interstitialFlow.emit(Unit) }
        looper.idleFor(Duration.ofSeconds(6))
    }

    @Test
    fun rewardedAdGrantsTheRewardAndLoadsTheNext() {
        start(failLoads = false)
        assertEquals(listOf("reward"), rewarded())
        // A second reward works because a new ad was loaded after the first was shown.
        assertEquals(listOf("reward"), rewarded())
        assertEquals(listOf("rewarded", "rewarded"), AdStandIn.shown)
    }

    @Test
    fun failedLoadsEndInTheFailurePath() {
        start(failLoads = true)
        // With loads failing, loading goes on and then off, and the failure callback runs with
        // nothing shown.
        assertEquals(listOf("loading true", "loading false", "fail"), rewarded())
        assertTrue(AdStandIn.shown.isEmpty())
    }

    @Test
    fun noAdsStopsBannerAndInterstitialButKeepsRewarded() {
        start(failLoads = false)
        var banner: View? = null
        ViewBinder.attach(activity) { banner = it }
        looper.idle()
        assertNotNull(banner)
        val helper = BannerAdHelper.getLazyInstance().value as BannerAdHelper
        // A displayed banner leaves an onDisplayed handler on the strategy banner, which stopAds
        // later clears.
        assertNotNull(helper.strategy1Banner.getOnDisplayed())
        levelEnd()
        assertEquals(listOf("interstitial"), AdStandIn.shown)

        AdSdkHelper.stopAds()
        levelEnd()
        // After stopAds a level end shows no interstitial, yet a rewarded ad still grants its
        // reward.
        assertEquals(listOf("interstitial"), AdStandIn.shown)
        assertNull(helper.strategy1Banner.getOnDisplayed())
        assertEquals(listOf("reward"), rewarded())
    }
}
