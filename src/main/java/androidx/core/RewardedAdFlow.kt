/*
 * Finds the activity behind a context and passes the rewarded-ad request to RewardedAds.
 */
package androidx.core

import android.content.Context

/** The rewarded-ad flow every reward screen runs. */
object RewardedAdFlow {
    @JvmStatic
    fun show(context: Context, onLoading: (Boolean) -> Unit, onSuccess: () -> Unit, onFail: () -> Unit) {
        // When there is no activity, onFail runs at once and no ad is shown.
        val activity = ContextUtils.findActivity(context) ?: return onFail()
        RewardedAds.show(activity, onLoading, onSuccess, onFail)
    }
}
