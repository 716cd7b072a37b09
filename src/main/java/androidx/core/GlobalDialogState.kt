package androidx.core

/** The global dialogs: privacy [show], [update] offer, rating [secondFlag], [congratulation], [lackOfLife]. */
data class GlobalDialogState(
    val show: Boolean = false,
    val update: AppUpdateOffer? = null,
    val secondFlag: Boolean = false,
    val congratulation: Congratulation? = null,
    val lackOfLife: Boolean = false
)
