package androidx.core

/** [BannerAd] under the names the IronSource banner uses. */
abstract class mg : BannerAd() {
    final override fun destroy() = m()

    open fun m() = super.destroy()

    fun s() = failure

    fun t() = success

    fun q(loaded: Boolean) {
    }

    fun d(code: Int, source: String) = AdLog.log("$source load failed $code")

    fun p(source: String) = AdLog.log("$source loaded")
}
