package androidx.core

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * The app's full-screen ad base: whether an ad is ready, retries, the status the shown ad reached
 * ([shownStatus] shown, [rewardedStatus] reward earned) and the callback ([getOnClosed]) told that status when the ad closes.
 */
abstract class FullScreenAd {
    /**
     * Bound to the main looper, so retries run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    var status: Int? = null
        private set
    private var onClosed: ((Any?) -> Unit)? = null
    var isReady = false
        private set

    /** Told true when an ad has loaded and false when a load failed (the rewarded flow waits on it). */
    var onLoadResult: ((Boolean) -> Unit)? = null

    abstract fun show(activity: Activity?)

    /** Releases: no retry stays pending and nothing is ready. */
    open fun destroy() {
        // Removes every pending callback, including a retry queued by retryLater.
        handler.removeCallbacksAndMessages(null)
        isReady = false
    }

    /** Runs [action] after a pause; a newer retry replaces one still pending. */
    fun retryLater(action: Function0<*>) {
        // Clearing first means only the newest retry runs, RETRY_MS (5000 ms) later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ action() }, RETRY_MS)
    }

    fun setLoaded(ready: Boolean) {
        isReady = ready
        // Only success is reported here; false clears isReady without calling onLoadResult.
        if (ready) onLoadResult?.invoke(true)
    }

    /** Records the status the shown ad reached. */
    fun reportStatus(code: Int, source: String) {
        status = code
        AdLog.log("$source status $code")
    }

    /** A load failed. */
    fun reportLoadFailed(code: Int, source: String) {
        AdLog.log("$source load failed $code")
        onLoadResult?.invoke(false)
    }

    val rewardedStatus get() = 2

    val shownStatus get() = 1

    fun getOnClosed(): ((Any?) -> Unit)? = onClosed

    /** Forgets the last status; [onClosed] is told the one the next shown ad reaches. */
    fun prepareShow(onClosed: (Any?) -> Unit) {
        // Stays null until reportStatus runs for the next shown ad.
        status = null
        this.onClosed = onClosed
    }

    companion object {
        const val RETRY_MS = 5000L
    }
}
