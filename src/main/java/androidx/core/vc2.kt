package androidx.core

/** Banners: the rotating BannerAdHelper. */
object vc2 {
    @JvmField
    val h = this

    fun a() = this

    /** Destroys every banner (activity gone, or no-ads). */
    fun m() = banners().destroyAllBanners()
}

/** BannerAdHelper's shared instance (its Companion.getInstance, which Kotlin does not reach). */
internal fun banners() = BannerAdHelper.getLazyInstance().value as BannerAdHelper
