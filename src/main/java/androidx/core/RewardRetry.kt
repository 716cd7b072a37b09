package androidx.core

/** A failed reward request to retry: its error code, whether it was the double reward, and that reward's log ids. */
data class RewardRetry(val code: Int, val isDouble: Boolean, val curLevelLogId: Int? = null, val curGoldLogId: Int? = null)
