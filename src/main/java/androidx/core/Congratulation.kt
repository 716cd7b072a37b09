package androidx.core

/** A reward to congratulate on: type (1 gold, 2 diamond, 3 hint, 5 stamina), amount. */
data class Congratulation(val type: Int, val num: Int, val flag: Boolean = true)
