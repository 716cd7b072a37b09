package androidx.core

/** Countdown texts: [minutesSeconds] "mm:ss" (stamina), [hoursMinutesSeconds] "hh:mm:ss" (treasure box). */
object CountdownText {
    @JvmStatic
    fun minutesSeconds(ms: Long) = (ms / 1000).let { "%02d:%02d".format(it / 60, it % 60) }

    /**
     * Hours are not wrapped: 90,061,000 ms gives "25:01:01".
     */
    @JvmStatic
    fun hoursMinutesSeconds(ms: Long) = (ms / 1000).let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }
}
