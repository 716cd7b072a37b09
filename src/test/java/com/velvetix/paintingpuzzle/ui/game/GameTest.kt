package com.velvetix.paintingpuzzle.ui.game

import androidx.compose.ui.geometry.Offset
import androidx.core.AppStateStore
import androidx.core.Game
import androidx.core.ProgressStore
import com.velvetix.paintingpuzzle.base.bean.game.CompletedFragmentID
import com.velvetix.paintingpuzzle.ui.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game screen on the stand-in server's level packs, from the launcher activity's home and its PLAY button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
class GameTest {
    private val game = Game().home()
    private val screen = game.screen
    private val server = game.server
    private val lift = 150f // the drag lifts a fragment 150 dp (pixels here) above the finger

    @After
    fun stop() = game.close()

    private fun until(done: () -> Boolean) = game.until(done)

    /** PLAY opens home's level; returns the game's view model once its loading is over. */
    private fun play(): GameViewModel {
        screen.tap("PLAY")
        until { game.inGame() }
        return game.routeModel(GameViewModel::class)
    }

    /** Taps the hint button, beside the settings at the top. */
    private fun tapHint() = screen.tap(544f, 80f)

    /** A hint's finger: from the tray item's centre to its fragment's place on the board. */
    private fun hint(vm: GameViewModel): Pair<Offset, Offset> {
        until { vm.dragState.value.phase == 3 }
        return vm.dragState.value.let { it.baseOffset to it.target }
    }

    @Test
    fun dropsOnTheRightPlaceStayAndWrongOnesGoBackAcrossReentry() {
        // The first level is done: home offers the second.
        game.finish(1)
        game.refresh()
        var vm = play()
        // With no hints, the button must start nothing and ask the server nothing; 30 frames give
        // a wrong start time to show.
        AppStateStore.setHints(0)
        tapHint()
        repeat(30) { screen.frame() }
        assertEquals(1, vm.dragState.value.phase)
        assertFalse(server.calls.any { it.first == "game/hint" })

        AppStateStore.setHints(3)
        tapHint()
        val (item, place) = hint(vm)
        assertEquals(2, AppStateStore.hints.value)
        // Read while the fragment is still in the tray; after a right drop it leaves vm.fragments.
        val fid = vm.fragments[vm.dragState.value.targetIndex!!].fid

        // Dropped away from its place, the fragment goes back to the tray.
        val start = item - Offset(0f, lift)
        // If the lifted start were already near its place, even a drag away could end close enough
        // to stay.
        assertTrue("the lifted fragment starts off its place", (start - place).getDistance() > 40)
        // The drop lands 80 further from the place than the lifted start: away is the unit vector
        // from place to start times 80, so a start 100 above the place gives away (0, -80) and a
        // drop 180 off.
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

        // Leaving (the back button) and opening the level again restores the progress.
        screen.tap(32f, 42f)
        until { game.shows("PLAY") && !game.inGame() }
        vm = play()
        assertTrue("1/4" in screen.texts())
        // Four places with one collected leaves three in the tray.
        assertEquals(3, vm.fragments.size)
        assertTrue(fid in vm.collectedFragments)
        // The board draws each place once, at the board's size now (not also at an earlier layout's).
        assertEquals(4, vm.fragmentPositionList.size)
    }

    @Test
    fun theLastFragmentEarnsTheServersRewardAndX2DoublesIt() {
        // All but one of level 1's fragments are placed, so the one hinted drop finishes the
        // level.
        ProgressStore.INSTANCE.saveChapterFragment(1, CompletedFragmentID(setOf(1, 2, 3)))
        val vm = play()
        // The first level is the tutorial: a free hint comes by itself.
        val (item, place) = hint(vm)
        assertFalse(server.calls.any { it.first == "game/hint" })
        screen.drag(item.x, item.y, place.x, place.y + lift)

        until { "+20" in screen.texts() }
        assertTrue("+0" in screen.texts())
        // The starting gold plus the +20 shown; the finished level's saved fragments are gone.
        assertEquals(220, AppStateStore.gold.value)
        assertNull(ProgressStore.INSTANCE.getChapterFragment(1))

        repeat(60) { screen.frame() } // the reward unfolds
        screen.tap("X2")
        // X2 pays the reward once more: 220 + 20 = 240.
        until { AppStateStore.gold.value == 240 }
        until { "X2" !in screen.texts() }

        // Continue goes home, which now offers the next level.
        repeat(160) { screen.frame() } // "continue" fades in last
        screen.tap("Tap to continue")
        until { game.shows("PLAY") && game.model<MainViewModel>().uiState.value.puzzleInfo?.levelId == 2 }
    }
}
