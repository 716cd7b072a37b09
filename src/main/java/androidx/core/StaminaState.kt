package androidx.core

/** Stamina: recovery countdown running, unlimited, current amount and its share of the maximum. */
data class StaminaState(val counting: Boolean = false, val infinite: Boolean = false, val curNum: Int = 0, val progress: Float = 0f)
