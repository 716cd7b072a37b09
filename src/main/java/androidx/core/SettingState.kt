package androidx.core

/**
 * The settings screen state: the language index (0 English, 1 simplified Chinese, 2 traditional Chinese) and the
 * music, sound-effect and vibration switches, starting from the stored settings.
 */
data class SettingState(
    val languageIndex: Int = LocaleUtil.getDefaultLocale().let {
        /**
         * Any language other than zh gives 0. Chinese with country TW gives 2 and any other
         * Chinese gives 1, for example zh-HK gives 1.
         */
        if (it.language != "zh") 0 else if (it.country == "TW") 2 else 1
    },
    val musicState: Boolean = ProgressStore.INSTANCE.settingMusic,
    val soundState: Boolean = ProgressStore.INSTANCE.settingSound,
    val switchState: Boolean = ProgressStore.INSTANCE.settingVibrator,
)
