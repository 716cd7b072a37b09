package androidx.core

/** [BannerAd] under the names the other banners use. */
abstract class BaseBannerAd : BannerAd() {
    fun setDisplayed(displayed: Boolean) {
    }

    fun getOnDisplayed() = success

    fun getOnLoadFailed() = failure
}
