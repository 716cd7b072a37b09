/*
 * Exercises the settings screen under Robolectric: one test drives SettingViewModel directly and
 * checks the stored music, sound and vibration flags and which MediaPlayer track plays, and the
 * other shows the settings dialog in an activity, switches the language and reads the texts on
 * screen and in a new activity.
 */
package com.velvetix.paintingpuzzle.ui.setting

import android.os.Looper
import androidx.activity.compose.ScreenHost
import androidx.compose.runtime.Composable
import androidx.core.ProgressStore
import androidx.core.SettingState
import androidx.lifecycle.ViewModelProvider
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.activity.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * The activity shown in the language test; its content is the settings dialog outside a game
     * page.
     */
    class Host : BaseActivity() {
        @Composable
        override fun renderContent() = settingDialog(isGamePage = false, onBack = {})
    }

    /**
     * Filled by the create listener set in setUp, with one shadow for each MediaPlayer made during
     * the test.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /** The music tracks playing now. */
    private fun playing() = players.filter { it.isReallyPlaying }.map { it.sourceResId }

    @Before
    fun setUp() {
        // Each ScreenHost frame first lets the main looper run 16 ms of virtual time, so effects
        // and recompositions happen.
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // ShadowMediaPlayer rejects a data source it has no media info for, so this gives every
        // source a default one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    @Test
    fun togglesAreStoredAndTheMusicFollowsThePage() {
        val model = SettingViewModel()
        model.dispatch(SettingAction.ChangeMusicState(true))
        // The first ChangeMusicState(true) leaves music stored off and nothing playing, and the
        // second starts music_game.
        assertEquals(false, ProgressStore.INSTANCE.settingMusic)
        assertEquals(emptyList<Int>(), playing())
        model.dispatch(SettingAction.ChangeMusicState(true))
        assertEquals(listOf(R.raw.music_game), playing())
        model.dispatch(SettingAction.ChangeMusicState(false))
        // Two ChangeMusicState(false) in a row end with only music_main playing.
        model.dispatch(SettingAction.ChangeMusicState(false))
        assertEquals(listOf(R.raw.music_main), playing())
        model.dispatch(SettingAction.ToggleSoundEffects.INSTANCE)
        model.dispatch(SettingAction.ToggleVibration.INSTANCE)
        // A new settings screen starts from what was stored: music on, sound effects and vibration off.
        assertEquals(SettingState(0, true, false, false), SettingViewModel().state.value)
    }

    @Test
    fun choosingALanguageSwitchesTheTexts() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = ScreenHost.of(activity)!!
        // The first frame composes and draws, so the semantics that texts() reads exist.
        screen.frame()
        assertTrue("Settings" in screen.texts())
        // The view model comes from the activity's store, which ScreenHost also provides to the
        // dialog's composition as its ViewModelStoreOwner.
        ViewModelProvider.create(activity)[SettingViewModel::class].dispatch(SettingAction.ChangeLanguage(activity, 2))
        screen.frame()
        assertEquals("設定", activity.getString(R.string.setting_title))
        assertTrue("設定" in screen.texts())
        // The next activity starts in the chosen language.
        val next = Robolectric.buildActivity(Host::class.java).setup().get()
        assertEquals("設定", next.getString(R.string.setting_title))
    }
}
