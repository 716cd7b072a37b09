package com.velvetix.paintingpuzzle.ui.shop

import android.content.Context
import androidx.core.RewardedAdFlow

/** The shop's name for the rewarded-ad flow [n.d]: the video goods are bought once the ad's reward is earned. */
object PurchaseConfirmDialog {
    fun show(context: Context, onShowLoading: (Boolean) -> Unit, onConfirm: () -> Unit, onDisConfirm: () -> Unit) =
        RewardedAdFlow.show(context, onShowLoading, onConfirm, onDisConfirm)
}
