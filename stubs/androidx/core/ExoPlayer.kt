// Stands in for ExoPlayer (ExoPlayer, its Builder) and the video surface type (SurfaceType): a player that keeps its state and plays nothing.
package androidx.core

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView

enum class SurfaceType { None, SurfaceView, TextureView }

interface ExoPlayer : Player {
    /** 1 idle, 3 ready (prepared with a media item). */
    val playbackState: Int
    val isPlaying: Boolean
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun setRepeatMode(mode: Int)
    fun setVideoScalingMode(mode: Int)
    fun setMediaItems(items: List<MediaItem>)
    fun prepare()
    fun play()
    fun pause()
    fun release()
    fun setVolume(volume: Float)

    class Builder(private val context: Context) {
        fun build(): ExoPlayer = ExoPlayerImpl()
    }

    private class ExoPlayerImpl : ExoPlayer {
        private var items = emptyList<MediaItem>()
        private var playWhenReady = false
        private var released = false
        override var playbackState = 1
        override val isPlaying get() = playWhenReady && playbackState == 3

        override fun setPlayWhenReady(playWhenReady: Boolean) {
            this.playWhenReady = playWhenReady
        }
        /**
         * Repeat, scaling and volume settings are ignored here.
         */
        override fun setRepeatMode(mode: Int) {}
        override fun setVideoScalingMode(mode: Int) {}
        override fun setMediaItems(items: List<MediaItem>) {
            this.items = items
        }
        override fun prepare() {
            // Goes straight to 3 (ready) once items are set, with no buffering state 2 between;
            // ExoPlayer reaches ready only after loading media.
            if (!released && items.isNotEmpty()) playbackState = 3
        }
        override fun play() = setPlayWhenReady(true)
        override fun pause() = setPlayWhenReady(false)
        override fun release() {
            released = true
            playbackState = 1
        }
        override fun setVolume(volume: Float) {}
        override fun setVideoSurfaceView(view: SurfaceView) {}
        override fun setVideoTextureView(view: TextureView) {}
        override fun clearVideoSurfaceView(view: SurfaceView) {}
        override fun clearVideoTextureView(view: TextureView) {}
    }
}
