/*
 * Runs the launcher activity to home through Game and checks what PLAY does in three cases: a
 * level whose files are missing, too little stamina, and no level left. MainViewModel is looked up
 * through the game on each read, and stamina comes from the MGlobalViewModel held by the bus. The
 * count of game/start calls on the server shows whether a level really started. Each test closes
 * the game at the end.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.core.DownloadManager
import androidx.core.DownloadProgress
import androidx.core.EventBus
import androidx.core.Game
import androidx.core.ProgressStore
import androidx.core.PuzzleFiles
import androidx.core.ResourcePaths
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.ui.game.GameViewModel
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's level download and the Play gate, from the launcher activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {
    private val game = Game().home()
    /**
     * A getter, so each read looks the model up again instead of keeping one instance.
     */
    private val model get() = game.model<MainViewModel>()
    private val stamina get() = EventBus.viewModel().observePhysicalState().value.curNum
    private fun starts() = game.server.calls.count { it.first == "game/start" }

    @After
    fun stop() = game.close()

    @Test
    fun playFetchesAMissingPackThenOpensTheLevel() {
        val level = model.uiState.value.puzzleInfo
        // Deletes level 1's files, so PLAY has to download them first.
        ResourcePaths.INSTANCE.clearDir(1)
        assertFalse(PuzzleFiles.isDownloaded(level))
        val progress = CopyOnWriteArrayList<DownloadManager.DownloadInfo>()
        // Collects every download update on an unconfined scope, so each emission is appended as
        // it arrives. The scope is cancelled once the download completes.
        val watch = CoroutineScope(Dispatchers.Unconfined).apply { launch { DownloadManager.progressFlow.collect { progress += it } } }

        game.screen.tap("PLAY")
        // After the download PLAY stays on home: no level opens and no game/start call is made.
        game.until { progress.lastOrNull()?.state == DownloadManager.DownloadState.Completed && game.shows("PLAY") }
        watch.cancel()
        assertTrue(PuzzleFiles.isDownloaded(level))
        assertTrue(File(ProgressStore.INSTANCE.getPath(1), "story.json").exists())
        assertFalse(game.inGame())
        assertEquals(0, starts())

        // A download of the level that is cancelled leaves PLAY usable.
        val lid = level!!.levelId
        // A Downloading update then a Cancelled one for the same level id. PLAY must still open
        // the level after them.
        DownloadManager.progressFlow.tryEmit(DownloadManager.DownloadInfo(DownloadProgress(lid, 0.5f), DownloadManager.DownloadState.Downloading))
        DownloadManager.progressFlow.tryEmit(DownloadManager.DownloadInfo(DownloadProgress(lid, 0f), DownloadManager.DownloadState.Cancelled))
        repeat(5) { game.screen.frame() }
        game.screen.tap("PLAY")
        game.until { game.inGame() }
        assertEquals(level, game.routeModel(GameViewModel::class).puzzleInfo.value.info)
        // Starting the level costs stamina, taking the 10 shown on home down to 7.
        game.until { stamina == 7 }
    }

    @Test
    fun tooLittleStaminaShowsTheLackOfLifeDialogWhoseBuyNowOpensTheShop() {
        // Three loadAppInfo rounds, each waiting for its callback, make three game/start calls and
        // cost 3 stamina each: 10, 7, 4, 1.
        repeat(3) {
            var started = false
            model.loadAppInfo { started = true }
            game.until { started }
        }
        game.until { stamina == 1 }
        game.screen.tap("PLAY")
        game.until(game.activity.getString(R.string.lack_of_life))
        assertFalse(game.inGame())
        // The refused PLAY adds no fourth game/start call.
        assertEquals(3, starts())
        // Buy now closes the dialog and opens the shop, which loads its goods.
        game.screen.tap(game.activity.getString(R.string.buy_now))
        game.until { game.server.calls.any { it.first == "shop/list" } }
        assertFalse(EventBus.viewModel().observeDialogState().value.lackOfLife)
    }

    @Test
    fun pastTheLastLevelPlayShowsTheTipsDialog() {
        // With levels 1 to 3 finished and the game refreshed, isMaxLevel is true, so PLAY shows
        // the no-more-puzzle tips instead of starting a level.
        game.finish(1, 2, 3)
        game.refresh()
        assertTrue(model.uiState.value.isMaxLevel)
        val tips = game.activity.getString(R.string.no_more_puzzle)
        assertFalse(game.shows(tips))
        game.screen.tap("PLAY")
        game.until(tips)
    }
}
