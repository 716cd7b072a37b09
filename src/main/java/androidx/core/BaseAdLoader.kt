package androidx.core

import android.app.Activity
import com.google.android.gms.ads.LoadAdError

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
