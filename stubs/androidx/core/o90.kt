// Stands in for ExoPlayer (o90, its Builder o90.b) and the video surface type (mh2): a player that keeps its state and plays nothing.
package androidx.core

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView

enum class mh2 { None, SurfaceView, TextureView }

interface o90 : yr1 {
    /** 1 idle, 3 ready (prepared with a media item). */
    val playbackState: Int
    val isPlaying: Boolean
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun setRepeatMode(mode: Int)
    fun setVideoScalingMode(mode: Int)
    /** Sets the media items. */
    fun l(items: List<f71>)
    /** Prepares the player. */
    fun a()
    fun play()
    fun pause()
    fun release()
    fun setVolume(volume: Float)

    class b(private val context: Context) {
        fun e(): o90 = Player()
    }

    private class Player : o90 {
        private var items = emptyList<f71>()
        private var playWhenReady = false
        private var released = false
        override var playbackState = 1
        override val isPlaying get() = playWhenReady && playbackState == 3

        override fun setPlayWhenReady(playWhenReady: Boolean) {
            this.playWhenReady = playWhenReady
        }
        override fun setRepeatMode(mode: Int) {}
        override fun setVideoScalingMode(mode: Int) {}
        override fun l(items: List<f71>) {
            this.items = items
        }
        override fun a() {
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
