/*
 * Shows the puzzle's animation file in Compose and keeps it hidden until the game page first
 * becomes PlayVideo. PuzzleVideo reads the view model's page and puzzle state and builds and
 * remembers a player for the file. It passes that player and a shared int flag to VideoSurface,
 * which sets the flag's effect in motion: once the flag is 1, playback starts and the view is
 * shown. VideoSurface creates one native view, binds the player to it through the attach and
 * detach helpers, and records the bound player in the view's tag. A lifecycle observer pauses on
 * pause and restarts on resume, and disposal releases the player.
 */
package com.velvetix.paintingpuzzle.ui.game

import android.content.Context
import android.graphics.PixelFormat
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.ExoPlayer
import androidx.core.MediaItem
import androidx.core.Player
import androidx.core.ProgressStore
import androidx.core.SurfaceType
import androidx.core.GamePage
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

@Composable
fun PuzzleVideo(
    modifier: Modifier,
    context: Context = LocalContext.current,
    gameViewModel: GameViewModel,
    lifecycleOwner: LifecycleOwner,
) {
    val pageState by gameViewModel.pageState
    val puzzleInfo by gameViewModel.puzzleInfoState

    val videoPath = puzzleInfo.animPath
    val file = File(videoPath)

    // If no file exists at animPath, this call composes nothing and builds no player; a later
    // recomposition in which the file exists will build one.
    if (!file.exists()) return

    // Only this function writes the flag, and it only ever writes 1. Because it is remembered,
    // once the page has been PlayVideo the flag stays 1 even after pageState moves on.
    val playVideoFlag = remember { mutableStateOf(0) }

    // This effect re-runs on every page change. Any page other than PlayVideo leaves the flag
    // unchanged.
    LaunchedEffect(pageState) {
        if (pageState == GamePage.PlayVideo) {
            playVideoFlag.value = 1
        }
    }

    // Remembered so the player is built once per video file and lifecycle owner, not on every
    // recomposition; the one before is released below.
    val player =
        remember(videoPath, lifecycleOwner) { buildPlayer(context, MediaItem.fromUri(Uri.fromFile(file)).buildUpon()) }

    // The view type is fixed to TextureView here, so the SurfaceView branches of VideoSurface are
    // not reached from this call.
    VideoSurface(
        player = player,
        viewType = SurfaceType.TextureView,
        modifier = modifier,
        playFlag = playVideoFlag
    )

    // Runs once for each player, before any play request.
    LaunchedEffect(player) {
        // buildPlayer leaves playWhenReady false, so preparing loads the media without playing it.
        // Playback starts only from VideoSurface's flag effect or from onResume.
        player.prepare()
    }

    // Because the effect is keyed on both values, a new owner or player removes the old observer
    // and releases the old player before the new observer is added.
    DisposableEffect(lifecycleOwner, player) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Playback restarts only when the player reports state 3, is not already playing
                // and the flag is 1. Returning to the screen before the video page was reached
                // therefore does not start it.
                if (player.playbackState == 3 &&
                    !player.isPlaying &&
                    playVideoFlag.value == 1
                ) {
                    player.play()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                player.pause()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // The player is released here, so it lives exactly as long as this lifecycle owner
            // and video file stay in composition.
            player.release()
        }
    }
}

/**
 * Hosts a native video view for the player and drives the view's visibility and playback from
 * playFlag.
 */
@Composable
private fun VideoSurface(
    player: ExoPlayer,
    viewType: SurfaceType,
    modifier: Modifier,
    playFlag: State<Int>
) {
    val context = LocalContext.current

    // When the view type or context changes, the whole block restarts: a new view is created, and
    // the old block's dispose effect detaches its player.
    key(viewType, context) {
        if (viewType != SurfaceType.None) {
            val videoView = remember {
                when (viewType) {
                    // This branch cannot run because the enclosing if excludes None; the throw
                    // only completes the when.
                    SurfaceType.None ->
                        throw IllegalStateException()

                    SurfaceType.SurfaceView ->
                        SurfaceView(context)
                            .also { it.holder.setFormat(PixelFormat.TRANSPARENT) }

                    SurfaceType.TextureView -> TextureView(context)
                }
            }

            // The flag only moves from 0 to 1, so the view stays hidden until playback starts,
            // then becomes visible with volume 1 or 0 depending on ProgressStore.INSTANCE.settingSound.
            LaunchedEffect(playFlag.value, player) {
                // The effect re-runs when the flag or the player changes. The sound setting is
                // read only at that moment, for example true gives 1f and false gives 0f, so
                // changing the setting later has no effect until the effect runs again.
                when (playFlag.value) {
                    0 -> {
                        videoView.visibility = View.GONE
                    }

                    1 -> {
                        player.setVolume(if (ProgressStore.INSTANCE.settingSound) 1f else 0f)
                        player.play()
                        videoView.visibility = View.VISIBLE
                    }
                }
            }

            // The view's tag records the player currently rendering into it, so update can tell
            // whether the binding has to change.
            AndroidView(
                factory = { videoView },
                modifier = modifier,
                update = { surfaceView ->
                    val previousVideoOutput =
                        surfaceView.getTag() as? Player
                    if (previousVideoOutput === player) {
                        // When the tag already holds this player, nothing is rebound. A different
                        // player is first cleared from the view, then the new one is attached and
                        // tagged.
                        return@AndroidView
                    }
                    previousVideoOutput?.let { detachVideoView(it, viewType, surfaceView) }
                    attachVideoView(player, viewType, surfaceView)
                    surfaceView.setTag(player)
                }
            )

            // This runs only when the block leaves composition or the key changes. It clears
            // whichever player the tag last recorded.
            DisposableEffect(Unit) {
                onDispose {
                    val videoOutput = videoView.getTag() as? Player
                    videoOutput?.let { detachVideoView(it, viewType, videoView) }
                }
            }
        }
    }
}

/**
 * The media list holds a single item built from the given builder. Because playWhenReady defaults
 * to false, prepare alone does not start playback.
 */
private fun buildPlayer(
    context: Context,
    mediaItemBuilder: MediaItem.Builder,
    playWhenReady: Boolean = false
): ExoPlayer {
    return ExoPlayer.Builder(context)
        .build()
        .apply {
            setPlayWhenReady(playWhenReady)
            val mediaItems =
                listOf(mediaItemBuilder.build())
            setRepeatMode(1)
            setMediaItems(mediaItems)
            setVideoScalingMode(1)
        }
}

/**
 * The view must match viewType: a mismatched view throws ClassCastException, and None throws
 * IllegalStateException.
 */
private fun Player.clearVideoOutput(viewType: SurfaceType, videoView: View) {
    when (viewType) {
        SurfaceType.None -> throw IllegalStateException()
        SurfaceType.SurfaceView -> clearVideoSurfaceView(videoView as SurfaceView)
        SurfaceType.TextureView -> clearVideoTextureView(videoView as TextureView)
    }
}

/**
 * The same casting rules as clearVideoOutput apply here.
 */
private fun Player.setVideoOutput(viewType: SurfaceType, videoView: View) {
    when (viewType) {
        SurfaceType.None -> throw IllegalStateException()
        SurfaceType.SurfaceView -> setVideoSurfaceView(videoView as SurfaceView)
        SurfaceType.TextureView -> setVideoTextureView(videoView as TextureView)
    }
}

/**
 * Both the update lambda and the dispose effect detach through this one call.
 */
private fun detachVideoView(
    previousVideoOutput: Player,
    viewType: SurfaceType,
    videoView: View,
) {
    previousVideoOutput.clearVideoOutput(viewType, videoView)
}

/**
 * Only the update lambda attaches a player, and it tags the view immediately after this call.
 */
private fun attachVideoView(
    videoOutput: Player,
    viewType: SurfaceType,
    videoView: View,
) {
    videoOutput.setVideoOutput(viewType, videoView)
}
