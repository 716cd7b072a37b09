package androidx.core

/** Countdown texts: [a] "mm:ss" (stamina), [b] "hh:mm:ss" (treasure box). */
object il2 {
    @JvmStatic
    fun a(ms: Long) = (ms / 1000).let { "%02d:%02d".format(it / 60, it % 60) }

    @JvmStatic
    fun b(ms: Long) = (ms / 1000).let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }
}
