package androidx.core

import android.app.Activity
import com.velvetix.paintingpuzzle.global.GlobalState
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Interstitial ads (AdMob): loaded once the SDKs are up and shown on each GlobalState.interstitialFlow emission (sent
 * after levels), until no-ads stops them.
 */
object InterstitialAds {
    private val scope = MainScope()
    private var manager: InterstitialAdManager? = null
    private var trigger: Job? = null
    private var stopped = false

    /** On the activity's onCreate; each activity starts unstopped and the app stops it again if no-ads is owned. */
    fun create(activity: Activity) {
        stopped = false
        if (manager == null) manager = InterstitialAdManager()
    }

    fun load(activity: Activity) {
        // After stop, load does nothing until create runs again and clears the flag.
        if (stopped) return
        val ad = manager ?: InterstitialAdManager().also { manager = it }
        ad.initAdLoader(activity)
        // The previous collector is cancelled so that each emission shows the ad once, not once
        // per load call.
        trigger?.cancel()
        // Each emission shows the ad on the activity passed to the most recent load.
        trigger = scope.launch { GlobalState.instance.interstitialFlow.collect { ad.show(activity) } }
    }

    fun destroy() {
        trigger?.cancel()
        trigger = null
        manager?.destroy()
    }

    /** No-ads: nothing shows or loads any more. */
    fun stop() {
        stopped = true
        destroy()
    }
}
