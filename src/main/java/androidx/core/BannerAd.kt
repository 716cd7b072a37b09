/*
 * Stores the load-success and load-failure callbacks that a subclass invokes, and logs load
 * results through AdLog. The setters wrap callbacks of any return type into Unit-returning
 * functions. After destroy drops both, getOnDisplayed and getOnLoadFailed return null.
 */
package androidx.core

/** The app's banner base: the callbacks the banner helper sets. */
abstract class BannerAd {
    protected var success: Function1<Any?, Unit>? = null
    protected var failure: Function0<Unit>? = null

    fun setLoadSuccessCallback(callback: Function1<Any?, Any?>?) {
        // The wrapper discards the callback's return value, and a null callback clears the stored
        // one.
        success = callback?.let { object : Function1<Any?, Unit> { override fun invoke(p1: Any?) { it(p1) } } }
    }

    fun setLoadFailedCallback(callback: Function0<Any?>?) {
        failure = callback?.let { object : Function0<Unit> { override fun invoke() { it() } } }
    }

    open fun destroy() {
        success = null
        failure = null
    }

    fun setDisplayed(displayed: Boolean) {
    }

    fun getOnDisplayed() = success

    fun getOnLoadFailed() = failure

    fun reportLoadFailed(code: Int, source: String) = AdLog.log("$source load failed $code")

    fun reportLoaded(source: String) = AdLog.log("$source loaded")
}
