package com.velvetix.paintingpuzzle.ui.game

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ScreenHost
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.core.AppEventBus
import androidx.core.AppStateStore
import androidx.core.ProgressStore
import androidx.core.PuzzleInfoCodec
import androidx.core.ResourcePaths
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.velvetix.paintingpuzzle.base.bean.game.CompletedFragmentID
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.base.compose.navigation.animation.AnimatedNavHost
import com.velvetix.paintingpuzzle.base.compose.navigation.animation.animatedComposable
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.main.GameRouteComposable
import com.velvetix.paintingpuzzle.ui.main.MainAction
import com.velvetix.paintingpuzzle.ui.main.MainViewModel
import gameserver.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game screen on the stand-in server's level packs, through its route, the real GameViewModel and composables. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
class GameTest {
    /** MainNavHost's game route with its real body, over an empty home. */
    class GameActivity : ComponentActivity() {
        lateinit var nav: NavHostController
        val home by lazy { ViewModelProvider.create(this)[MainViewModel::class] }
        val vm get() = ViewModelProvider.create(nav.currentBackStackEntry!!)[GameViewModel::class]

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                nav = rememberNavController()
                val entry = nav.currentBackStackEntryAsState()
                AnimatedNavHost(nav, "mainScreen") {
                    animatedComposable("mainScreen") {}
                    animatedComposable("GamePageScreen/{chapterInfo}", listOf(navArgument("chapterInfo") { type = NavType.StringType })) {
                        GameRouteComposable(entry, nav, home).content(this, it)
                    }
                }
            }
        }
    }

    private val server = GameServer.start()
    private lateinit var game: GameActivity
    private lateinit var screen: ScreenHost
    private val lift = 150f // the drag lifts a fragment 150 dp (pixels here) above the finger

    /** Logs in and lets home fetch the level packs. */
    @Before
    fun start() {
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        screen = ScreenHost.of(game)!!
        AppEventBus.post(UiEvent.EventOne)
        until { server.token != null && ProgressStore.INSTANCE.userToken == server.token }
        game.home.onEvent(MainAction.RefreshMain.INSTANCE)
        until { (1..3).all { ResourcePaths.INSTANCE.hasFiles(it) } }
    }

    @After
    fun stop() = server.close()

    private fun until(done: () -> Boolean) {
        repeat(2000) {
            screen.frame()
            if (done()) return
            Thread.sleep(2)
        }
        fail("timed out")
    }

    /** Opens the level the way Play does; returns once its loading is over. */
    private fun open(level: Int): GameViewModel {
        game.nav.navigate("GamePageScreen/" + PuzzleInfoCodec.encode(PuzzleInfo(appId = 1, levelId = level, version = 1)))
        until { screen.texts().any { it.endsWith("/4") } }
        return game.vm
    }

    /** A hint's finger: from the tray item's centre to its fragment's place on the board. */
    private fun hint(vm: GameViewModel): Pair<Offset, Offset> {
        until { vm.dragState.value.phase == 3 }
        return vm.dragState.value.let { it.baseOffset to it.target }
    }

    @Test
    fun dropsOnTheRightPlaceStayAndWrongOnesGoBackAcrossReentry() {
        var vm = open(2)
        AppStateStore.setPoints(0)
        vm.handleAction(GameAction.PauseGame.INSTANCE)
        repeat(30) { screen.frame() }
        assertEquals(1, vm.dragState.value.phase)
        assertFalse(server.calls.any { it.first == "game/hint" })

        AppStateStore.setPoints(3)
        vm.handleAction(GameAction.PauseGame.INSTANCE)
        val (item, place) = hint(vm)
        assertEquals(2, AppStateStore.points.value)
        val fid = vm.fragments[vm.dragState.value.index!!].fid

        // Dropped away from its place, the fragment goes back to the tray.
        val start = item - Offset(0f, lift)
        assertTrue("the lifted fragment starts off its place", (start - place).getDistance() > 40)
        val away = (start - place) / (start - place).getDistance() * 80f
        screen.drag(item.x, item.y, item.x + away.x, item.y + away.y)
        repeat(60) { screen.frame() }
        assertTrue(vm.fragments.any { it.fid == fid })
        assertTrue("0/4" in screen.texts())

        // Dropped on its place, it stays there: saved, and shown on the board after its animation.
        screen.drag(item.x, item.y, place.x, place.y + lift)
        until { "1/4" in screen.texts() }
        assertFalse(vm.fragments.any { it.fid == fid })
        assertEquals(setOf(fid), ProgressStore.INSTANCE.getChapterFragment(2).fragmentsID)
        until { fid in vm.collectedFragments }

        // Leaving and opening the level again restores the progress.
        game.nav.popBackStack()
        until { game.nav.currentDestination?.route == "mainScreen" && "1/4" !in screen.texts() }
        vm = open(2)
        assertTrue("1/4" in screen.texts())
        assertEquals(3, vm.fragments.size)
        assertTrue(fid in vm.collectedFragments)
        // The board draws each place once, at the board's size now (not also at an earlier layout's).
        assertEquals(4, vm.fragmentPositionList.size)
    }

    @Test
    fun theLastFragmentEarnsTheServersRewardAndX2DoublesIt() {
        ProgressStore.INSTANCE.saveChapterFragment(1, CompletedFragmentID(setOf(1, 2, 3)))
        val vm = open(1)
        // The first level is the tutorial: a free hint comes by itself.
        val (item, place) = hint(vm)
        assertFalse(server.calls.any { it.first == "game/hint" })
        screen.drag(item.x, item.y, place.x, place.y + lift)

        until { "+20" in screen.texts() }
        assertTrue("+0" in screen.texts())
        assertEquals(220, AppStateStore.gold.value)
        assertNull(ProgressStore.INSTANCE.getChapterFragment(1))

        repeat(60) { screen.frame() } // the reward unfolds
        screen.tap("X2")
        until { AppStateStore.gold.value == 240 }
        until { "X2" !in screen.texts() }

        // Continue goes home, which now offers the next level.
        repeat(160) { screen.frame() } // "continue" fades in last
        screen.tap("Tap to continue")
        until { game.nav.currentDestination?.route == "mainScreen" && game.home.uiState.value.puzzleInfo?.levelId == 2 }
    }
}
