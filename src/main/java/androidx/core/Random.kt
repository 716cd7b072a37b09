package androidx.core

object Random {
    fun nextInt(from: Int, until: Int) = kotlin.random.Random.nextInt(from, until)
}
