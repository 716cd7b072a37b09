package androidx.core

/** Ad unit ids and network keys; the real ones are the publisher's, these are placeholders. */
object AdUnitIds {
    /**
     * Java reads these through AdUnitIds.INSTANCE getters, as AdmobRewardedAd does for the
     * rewarded unit.
     */
    val interstitialAdUnitId = "admob-interstitial-unit"
    val rewardedAdUnitId = "admob-rewarded-unit"
    val bannerAdUnitId = "admob-banner-unit"
    val ironSourceAppKey = "ironsource-app-key"
    val mbridgeAppId = "mbridge-app-id"
    val mbridgeAppKey = "mbridge-app-key"
    val mbridgePlacementId = "mbridge-banner-placement"
    val mbridgeBannerUnitId = "mbridge-banner-unit"
}
