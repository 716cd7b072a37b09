package androidx.core

import android.content.Context

/** The rewarded-ad flow every reward screen runs (the shop calls it PurchaseConfirmDialog.show). */
object n {
    @JvmStatic
    fun d(context: Context, onLoading: (Boolean) -> Unit, onSuccess: () -> Unit, onFail: () -> Unit) {
        val activity = ContextUtils.findActivity(context) ?: return onFail()
        zc2.show(activity, onLoading, onSuccess, onFail)
    }
}
