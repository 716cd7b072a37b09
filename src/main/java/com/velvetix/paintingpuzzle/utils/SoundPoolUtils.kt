package com.velvetix.paintingpuzzle.utils

import android.content.Context
import android.media.MediaPlayer
import android.media.SoundPool
import androidx.core.ProgressStore
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.app.App

/**
 * The game's sounds: looping background music by mode (1 home, 2 game) and the short effects, each
 * on only while its stored setting is.
 */
class SoundPoolUtils private constructor(private val context: Context) {
    /**
     * At most 4 effects sound at the same time.
     */
    private val soundPool = SoundPool.Builder().setMaxStreams(4).build()
    /**
     * Every effect is loaded up front. The map holds the pool's sound ids, keyed by the names that
     * play takes.
     */
    private val effects = mapOf(
        "click" to R.raw.music_click,
        "put" to R.raw.music_put,
        "reward" to R.raw.music_reward,
    ).mapValues { soundPool.load(context, it.value, 1) }

    /**
     * Both settings are read once, at construction; later changes come only through the setters.
     */
    private var musicEnabled = ProgressStore.INSTANCE.settingMusic
    private var soundEnabled = ProgressStore.INSTANCE.settingSound
    private var mode = 0
    private var player: MediaPlayer? = null

    fun play(name: String) {
        // An unknown name plays nothing.
        val id = effects[name] ?: return
        if (soundEnabled) soundPool.play(id, 1f, 1f, 1, 0, 1f)
    }

    fun setSoundEnabled(enabled: Boolean) {
        soundEnabled = enabled
    }

    fun setMusicEnabled(enabled: Boolean) {
        musicEnabled = enabled
        // Turning music on or off restarts the current mode's track from its beginning.
        startMusic()
    }

    /** Switches the music to [mode]; the same mode again leaves the playing track alone. */
    fun setMusicMode(mode: Int) {
        if (mode == this.mode) return
        this.mode = mode
        startMusic()
    }

    private fun startMusic() {
        // The old player is released before a new one starts, so two tracks never play at once.
        // Mode 0, or music off, leaves no player.
        player?.release()
        player = null
        val track = when (mode) {
            1 -> R.raw.music_main
            2 -> R.raw.music_game
            else -> return
        }
        // MediaPlayer.create returns null on failure; then player stays null and no music plays.
        if (musicEnabled) player = MediaPlayer.create(context, track)?.apply {
            isLooping = true
            start()
        }
    }

    companion object {
        val instance by lazy { SoundPoolUtils(App.getContext()) }
    }
}
