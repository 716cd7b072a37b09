package androidx.core

/**
 * The settings screen state: the language index (0 English, 1 simplified Chinese, 2 traditional Chinese) and the
 * music, sound-effect and vibration switches, starting from the stored settings.
 */
data class p82(
    val languageIndex: Int = LocaleUtil.getDefaultLocale().let {
        if (it.language != "zh") 0 else if (it.country == "TW") 2 else 1
    },
    val musicState: Boolean = ProgressStore.INSTANCE.settingMusic,
    val soundState: Boolean = ProgressStore.INSTANCE.settingSound,
    val switchState: Boolean = ProgressStore.INSTANCE.settingVibrator,
) {
    fun b(
        languageIndex: Int = this.languageIndex,
        musicState: Boolean = this.musicState,
        soundState: Boolean = this.soundState,
        switchState: Boolean = this.switchState,
    ) = copy(languageIndex, musicState, soundState, switchState)

    fun c() = languageIndex
    fun d() = musicState
    fun e() = soundState
    fun f() = switchState
}
