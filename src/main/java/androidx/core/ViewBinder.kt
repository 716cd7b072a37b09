package androidx.core

import android.content.Context
import android.view.View

/** Places a banner: loads one through BannerAdHelper's rotation and hands its view on. */
object ViewBinder {
    fun attach(context: Context, onView: (View) -> Unit) {
        // Without an activity nothing loads and onView is never called.
        val activity = ContextUtils.findActivity(context) ?: return
        val delivered = object : Function1<Any?, Any?> {
            // The delivered value must be a View, or this cast throws.
            override fun invoke(p1: Any?): Any? = onView(p1 as View)
        }
        (BannerAdHelper.getLazyInstance().value as BannerAdHelper).loadBanner(activity, 3, delivered, null)
    }
}
