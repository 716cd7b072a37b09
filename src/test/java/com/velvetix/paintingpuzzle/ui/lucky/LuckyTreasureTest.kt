/*
 * Spins the lucky wheel from home and opens the treasure box in its dialog. It checks assets,
 * server calls, the ads AdStandIn records, and the global congratulation. Wheel tests build a full
 * Game on this test's server and take its LuckyDrawViewModel and the bus's MGlobalViewModel.
 * Treasure tests log in and show TreasureDialog alone, with their own TreasureViewModel. until
 * draws a frame when a screen exists and otherwise only idles the looper, while idleFor jumps the
 * paused clock past cooldowns. The ad log is cleared before each test and again once home has
 * loaded.
 */
package com.velvetix.paintingpuzzle.ui.lucky

import adstandin.AdStandIn
import android.os.Looper
import androidx.activity.compose.ScreenHost
import androidx.core.EventBus
import androidx.core.AppStateStore
import androidx.core.Game
import androidx.core.networkErrorShown
import androidx.core.showOnScreen
import androidx.core.Congratulation
import androidx.core.TreasureError
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.treasure.TreasureDialog
import com.velvetix.paintingpuzzle.ui.treasure.TreasureViewModel
import gameserver.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lucky wheel and the treasure box through their dialogs, real view models, the ad stand-in and the server. */
@RunWith(RobolectricTestRunner::class)
class LuckyTreasureTest {
    private val server = GameServer.start()
    /**
     * A var because showWheel swaps in the model the bus holds, which is the one the game's
     * screens update.
     */
    private var global = MGlobalViewModel()
    private val treasure = TreasureViewModel()
    private lateinit var lucky: LuckyDrawViewModel
    /**
     * Only showWheel sets game; stop closes it when it is set.
     */
    private var game: Game? = null
    private var screen: ScreenHost? = null

    @Before
    fun clearAds() = AdStandIn.shown.clear()

    @After
    fun stop() {
        game?.close()
        server.close()
    }

    private fun until(done: () -> Boolean) {
        repeat(500) {
            // Before a screen exists, as during showTreasure's login, there is nothing to draw, so
            // only the main looper runs.
            screen?.frame() ?: shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out on ${screen?.texts()}")
    }

    /**
     * Moves the main looper's clock ahead, running every timer due in that span at once.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Taps [text] once the screen's entry animations (under 1 s) are over. */
    private fun tap(text: String) {
        repeat(60) { screen!!.frame() }
        screen!!.tap(text)
    }

    /** The wheel as the player reaches it: home's Lucky Draw button. */
    private fun showWheel() {
        val game = Game(server).home().also { game = it }
        screen = game.screen
        lucky = game.model()
        global = EventBus.viewModel()
        // Cleared again after home loads, so only the wheel's ads are counted.
        AdStandIn.shown.clear()
        game.menu("Lucky Draw")
    }

    /** The treasure box's dialog, after a login. */
    private fun showTreasure() {
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        until { server.calls.any { it.first == "web/gift" } }
        screen = showOnScreen { TreasureDialog(treasure, onDismiss = {}) }
    }

    private fun calls(path: String) = server.calls.count { it.first == path }

    /** Gold, diamonds, hints, stamina: the wheel's item types 1, 2, 3, 5 in that order. */
    private fun assets() = with(AppStateStore) {
        // A mutable list, so a test can add the expected reward at the index of its item type.
        mutableListOf(gold.value, diamonds.value, hints.value, global.observePhysicalState().value.curNum)
    }

    @Test
    fun aSpinsRewardReachesTheAssets() {
        showWheel()
        until { "(0/5)" in screen!!.texts() }
        val before = assets()
        tap("GO")
        until { lucky.drawState.value.drawn }
        val wheel = lucky.turntableState.value
        val won = wheel.list.first { it.id == wheel.rewardId }
        // Example: a prize of type 3 and num 2 adds 2 at index 2, the hints.
        before[listOf(1, 2, 3, 5).indexOf(won.type)] += won.num
        assertEquals(before, assets())
        // Each spin plays exactly one rewarded ad.
        assertEquals(listOf("rewarded"), AdStandIn.shown)
        // The wheel turns five seconds, stops on the prize's slot and the congratulation shows it.
        until { !lucky.drawState.value.drawn }
        // The congratulation's third value is true when the wheel's num is even.
        assertEquals(Congratulation(won.type, won.num, wheel.num % 2 == 0), global.observeDialogState().value.congratulation)

        // Fetched again with the server gone, the wheel's loading ends.
        server.close()
        // The reload against the closed server shows the network error and sets loading back to
        // false.
        lucky.dispatch(LuckyAction.LoadTurntable.INSTANCE)
        until { networkErrorShown() }
        assertFalse(lucky.drawState.value.loading)
    }

    @Test
    fun theCooldownAndTheDailyLimitStopTheSpin() {
        showWheel()
        until { "(0/5)" in screen!!.texts() }
        repeat(5) { n ->
            tap("GO")
            until { lucky.drawState.value.drawn }
            until { !lucky.drawState.value.drawn }
            // After each spin a cooldown runs. The clock moves 20 s, the button's "1 s" is tapped,
            // and one more second passes before the count shows n + 1 of 5.
            idleFor(20)
            screen!!.frame()
            screen!!.tap("1 s")
            idleFor(1)
            until { "(${n + 1}/5)" in screen!!.texts() }
        }
        // A sixth GO after five spins sends no draw and plays no ad, so lucky/draw stays at 5
        // calls.
        tap("GO")
        repeat(20) { screen!!.frame() }
        assertEquals(5, calls("lucky/draw"))
        assertEquals(List(5) { "rewarded" }, AdStandIn.shown)
    }

    @Test
    fun aTreasureOpensAfterItsCountdownAndAClaimDuringItIsNotSent() {
        showTreasure()
        until { "Open" in screen!!.texts() }
        // The home button's red dot follows the box.
        assertTrue(AppStateStore.treasureTip.value)
        tap("Open")
        // One open clears the red-dot tip, grants Congratulation(1, 30, true) and starts a
        // countdown shown from 00:10:00.
        until { calls("treasure/open") == 1 && !treasure.uiState.value.canOpen }
        assertFalse(AppStateStore.treasureTip.value)
        assertEquals(Congratulation(1, 30, true), global.observeDialogState().value.congratulation)
        until { "00:10:00" in screen!!.texts() }
        // Tapping the countdown during the wait sends no second open and plays no further ad.
        screen!!.tap(treasure.countdownState.value)
        repeat(20) { screen!!.frame() }
        assertEquals(1, calls("treasure/open"))
        assertEquals(listOf("rewarded"), AdStandIn.shown)
        // 600 seconds, the ten minutes shown, end the countdown and bring back Open and the tip.
        idleFor(600)
        until { "Open" in screen!!.texts() }
        assertTrue(AppStateStore.treasureTip.value)
    }

    @Test
    fun aFailedClaimOffersRetry() {
        showTreasure()
        until { "Open" in screen!!.texts() }
        server.close()
        tap("Open")
        until { "Retry" in screen!!.texts() }
        // A claim against the closed server fails with TreasureError(-100), and the dialog offers
        // Retry.
        assertEquals(TreasureError(-100), treasure.uiState.value.fail)
        // A new server takes the retry, and its own call log shows the request arrived. use closes
        // it afterwards.
        GameServer.start().use { again ->
            tap("Retry")
            until { again.calls.any { it.first == "treasure/open" } }
        }
    }
}
