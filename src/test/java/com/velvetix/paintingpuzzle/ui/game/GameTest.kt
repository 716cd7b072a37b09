package com.velvetix.paintingpuzzle.ui.game

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ScreenHost
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.core.AppEventBus
import androidx.core.AppStateStore
import androidx.core.ProgressStore
import androidx.core.ZipPasswordProvider
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.base.bean.game.CompletedFragmentID
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.global.UiEvent
import gameserver.GameServer
import java.io.File
import java.net.URL
import java.time.Duration
import net.lingala.zip4j.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The game screen on the stand-in server's level packs, through the real GameViewModel and composables. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
class GameTest {
    class GameActivity : ComponentActivity() {
        lateinit var vm: GameViewModel
        val pops = mutableListOf<Boolean>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            vm = GameViewModel(SavedStateHandle(mapOf("chapterInfo" to intent.getStringExtra("info"))))
            setContent { GamePageUI({ pops += it }, {}, vm) }
        }
    }

    private val server = GameServer.start()
    private lateinit var screen: ScreenHost
    private val lift = 150f // the drag lifts a fragment 150 dp (pixels here) above the finger

    @Before
    fun login() {
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        AppEventBus.post(UiEvent.EventOne)
        until({ shadowOf(Looper.getMainLooper()).idle() }) { server.token != null && ProgressStore.INSTANCE.userToken == server.token }
    }

    @After
    fun stop() = server.close()

    private fun until(step: () -> Unit = { screen.frame() }, done: () -> Boolean) {
        repeat(2000) {
            step()
            if (done()) return
            Thread.sleep(2)
        }
        fail("timed out")
    }

    /** Unpacks the level's pack the way DownloadManager does and opens the level; returns once the loading is over. */
    private fun open(level: Int): ActivityController<GameActivity> {
        val dir = File(App.instance.filesDir, "level$level")
        if (!dir.exists()) {
            val zip = File.createTempFile("level", ".zip").apply { writeBytes(URL("${server.baseUrl}levels/$level.zip").readBytes()) }
            ZipFile(zip, ZipPasswordProvider.getPassword("gallopway_pt_1_$level")!!.toCharArray()).extractAll(dir.path)
            ProgressStore.INSTANCE.setPath(level, dir.path)
        }
        val info = Gson().toJson(PuzzleInfo(appId = 1, levelId = level, version = 1))
        val controller = Robolectric.buildActivity(GameActivity::class.java, Intent().putExtra("info", info)).setup()
        screen = ScreenHost.of(controller.get())!!
        until { screen.texts().any { it.endsWith("/4") } }
        return controller
    }

    /** A hint's finger: from the tray item's centre to its fragment's place on the board. */
    private fun hint(vm: GameViewModel): Pair<Offset, Offset> {
        until { vm.dragState.value.phase == 3 }
        return vm.dragState.value.let { it.baseOffset to it.target }
    }

    @Test
    fun dropsOnTheRightPlaceStayAndWrongOnesGoBackAcrossReentry() {
        val first = open(2)
        var game = first.get()
        AppStateStore.setPoints(0)
        game.vm.handleAction(GameAction.PauseGame.INSTANCE)
        repeat(30) { screen.frame() }
        assertEquals(1, game.vm.dragState.value.phase)
        assertFalse(server.calls.any { it.first == "game/hint" })

        AppStateStore.setPoints(3)
        game.vm.handleAction(GameAction.PauseGame.INSTANCE)
        val (item, place) = hint(game.vm)
        assertEquals(2, AppStateStore.points.value)
        val fid = game.vm.fragments[game.vm.dragState.value.index!!].fid

        // Dropped away from its place, the fragment goes back to the tray.
        val start = item - Offset(0f, lift)
        assertTrue("the lifted fragment starts off its place", (start - place).getDistance() > 40)
        val away = (start - place) / (start - place).getDistance() * 80f
        screen.drag(item.x, item.y, item.x + away.x, item.y + away.y)
        repeat(60) { screen.frame() }
        assertTrue(game.vm.fragments.any { it.fid == fid })
        assertTrue("0/4" in screen.texts())

        // Dropped on its place, it stays there: saved, and shown on the board after its animation.
        screen.drag(item.x, item.y, place.x, place.y + lift)
        until { "1/4" in screen.texts() }
        assertFalse(game.vm.fragments.any { it.fid == fid })
        assertEquals(setOf(fid), ProgressStore.INSTANCE.getChapterFragment(2).fragmentsID)
        until { fid in game.vm.collectedFragments }

        // Leaving and opening the level again restores the progress.
        first.pause().stop().destroy()
        game = open(2).get()
        assertTrue("1/4" in screen.texts())
        assertEquals(3, game.vm.fragments.size)
        assertTrue(fid in game.vm.collectedFragments)
    }

    @Test
    fun theLastFragmentEarnsTheServersRewardAndX2DoublesIt() {
        ProgressStore.INSTANCE.saveChapterFragment(1, CompletedFragmentID(setOf(1, 2, 3)))
        val game = open(1).get()
        // The first level is the tutorial: a free hint comes by itself.
        val (item, place) = hint(game.vm)
        assertFalse(server.calls.any { it.first == "game/hint" })
        screen.drag(item.x, item.y, place.x, place.y + lift)

        until { "+20" in screen.texts() }
        assertTrue("+0" in screen.texts())
        assertEquals(220, AppStateStore.gold.value)
        assertEquals(null, ProgressStore.INSTANCE.getChapterFragment(1))

        repeat(60) { screen.frame() } // the reward unfolds
        screen.tap("X2")
        until { AppStateStore.gold.value == 240 }
        until { "X2" !in screen.texts() }

        repeat(160) { screen.frame() } // "continue" fades in last
        screen.tap("Tap to continue")
        assertEquals(listOf(true), game.pops)
    }
}
