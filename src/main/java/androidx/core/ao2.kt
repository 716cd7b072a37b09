package androidx.core

/** The treasure box: [loading], [counting] = it can be opened, the server's [openNum], the failed claim [fail]. */
data class ao2(val loading: Boolean = false, val counting: Boolean = false, val openNum: Int = 0, val fail: zn2? = null) {
    fun c() = loading
    fun d() = openNum
    fun e() = fail
    fun f() = counting
}
