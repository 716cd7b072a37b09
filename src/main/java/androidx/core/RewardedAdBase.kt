package androidx.core

import android.app.Activity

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

    fun getOnRewarded(): ((Any?) -> Unit)? = i()
}
