package com.velvetix.paintingpuzzle.ui.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.LocaleUtil
import androidx.core.ProgressStore
import androidx.core.UserSessionManager
import androidx.core.SettingState
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.GlobalState
import com.velvetix.paintingpuzzle.utils.SoundPoolUtils
import java.util.Locale

/**
 * 設定畫面的 ViewModel，含設定狀態與使用者動作處理。
 */
class SettingViewModel : BaseViewModel() {

    /**
     * 目前設定畫面的狀態，使用 mutableStateOf 監聽並驅動 Compose UI 更新。
     */
    val state: MutableState<SettingState> = mutableStateOf(SettingState())

    /**
     * 切換語言並套用於系統與狀態中。
     *
     * @param context Android Context，用於語言切換
     * @param language 語言代碼（0=英文、1=中文、2=台灣）
     */
    fun setLanguage(context: Context, language: Int) {
        // Only 0, 1 and 2 change the locale; any other value still gets stored as the language
        // index below.
        when (language) {
            0 -> LocaleUtil.updateLocale(context, Locale.ENGLISH)
            1 -> LocaleUtil.updateLocale(context, Locale.CHINA)
            2 -> LocaleUtil.updateLocale(context, Locale.TAIWAN)
        }
        // The state and the global language index are updated even when no locale was applied.
        state.value = state.value.copy(languageIndex = language)
        GlobalState.instance.languageIndex.value = language
    }

    /**
     * 切換音樂播放狀態與模式。
     *
     * @param gamePage 為 true 時模式設為 2，否則為 1
     */
    fun toggleMusic(gamePage: Boolean) {
        // The value is flipped from the current state, so two quick calls cancel each other out.
        val newMusicState = !state.value.musicState
        ProgressStore.INSTANCE.setSettingMusic(newMusicState)
        SoundPoolUtils.instance.setMusicEnabled(newMusicState)
        // Mode 2 is used on the game page and mode 1 everywhere else, and it is set on every
        // toggle, including when music is turned off.
        SoundPoolUtils.instance.setMusicMode(if (gamePage) 2 else 1)
        state.value = state.value.copy(musicState = newMusicState)
    }

    /**
     * 切換音效播放狀態。
     */
    fun toggleSoundEffects() {
        // Flips the sound flag and saves it through ProgressStore.setSettingSound, separately from the music flag
        // used by toggleMusic.
        val newSoundState = !state.value.soundState
        ProgressStore.INSTANCE.setSettingSound(newSoundState)
        SoundPoolUtils.instance.setSoundEnabled(newSoundState)
        state.value = state.value.copy(soundState = newSoundState)
    }

    /**
     * 切換推播通知設定狀態。
     */
    fun toggleVibration() {
        val newSwitchState = !state.value.switchState
        UserSessionManager.INSTANCE.setFlag(newSwitchState)
        state.value = state.value.copy(switchState = newSwitchState)
    }

    /**
     * 處理設定相關動作，根據不同行為更新狀態。
     *
     * @param event 設定動作（語言變更、音樂切換、音效切換、通知開關）
     */
    fun dispatch(event: SettingAction) {
        when (event) {
            is SettingAction.ToggleSoundEffects -> toggleSoundEffects()
            is SettingAction.ChangeMusicState -> toggleMusic(event.gamePage)
            is SettingAction.ToggleVibration -> toggleVibration()
            is SettingAction.ChangeLanguage -> setLanguage(event.context, event.language)
        }
    }

    /**
     * 以唯讀 State 形式提供設定狀態。
     */
    fun observeState(): State<SettingState> = state
}
