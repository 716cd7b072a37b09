/*
 * Runs the task and sign-in dialogs on a ScreenHost against a GameServer started for each test,
 * after logging in through the AuthDevice event. Each step waits with until, which moves the main
 * looper and the screen on, and server calls are counted by path, so the tests check both what is
 * shown and which requests went out. Taps hit fixed pixel positions on the dialogs' rows and
 * cards.
 */
package com.velvetix.paintingpuzzle.ui.task

import android.os.Looper
import adstandin.AdStandIn
import androidx.activity.compose.ScreenHost
import androidx.compose.runtime.Composable
import androidx.core.EventBus
import androidx.core.AppStateStore
import androidx.core.showOnScreen
import androidx.core.spinTheWheel
import androidx.core.Congratulation
import androidx.core.networkErrorShown
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.signin.SignInAction
import com.velvetix.paintingpuzzle.ui.signin.SignInDialog
import com.velvetix.paintingpuzzle.ui.signin.SignInViewModel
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Task claims and the daily sign-in through the real dialogs, view models and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TaskSignInTest {
    /**
     * A new server for each test instance, closed in stop; closing it earlier makes later requests
     * fail.
     */
    private val server = GameServer.start()
    private val global = MGlobalViewModel()
    /**
     * Read fresh on each use, so values from before and after a claim can be compared.
     */
    private val gold get() = AppStateStore.gold.value
    private var screen: ScreenHost? = null

    /**
     * Polls up to 1000 times: each round runs 10 ms of main-looper time, draws a frame when a
     * screen is shown, then sleeps 10 ms of real time so work on other threads can progress, and
     * fails after the last round.
     */
    private fun until(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            screen?.frame()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun show(ui: @Composable () -> Unit) {
        // Kept so that until also frames this screen.
        screen = showOnScreen(ui)
    }

    private fun calls(path: String) = server.calls.count { it.first == path }

    /**
     * Waits for the lucky/draw count to be exactly 1, so a second spin in the same test would pass
     * 1 and time out.
     */
    private fun spin() {
        spinTheWheel()
        until { calls("lucky/draw") == 1 }
    }

    @Before
    fun login() {
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        // The web/gift call is taken as the sign that login has gone through.
        until { calls("web/gift") > 0 }
    }

    @After
    fun stop() = server.close()

    @Test
    fun onlyAFinishedTaskIsClaimedAndItsGoldReachesTheAssets() {
        AdStandIn.shown.clear()
        val model = TaskViewModel()
        show { TaskDialog(model, onDismiss = {}) }
        until { "Spin the lucky wheel(0/1)" in screen!!.texts() }
        // The second row's claim button: an unfinished task shows no ad and asks nothing.
        screen!!.tap(255f, 331f)
        // Gives the tap time to have an effect before checking that it had none.
        repeat(30) { screen!!.frame() }
        assertEquals(0, calls("task/claim"))
        assertTrue(AdStandIn.shown.isEmpty())

        // Spin the wheel once: the task is done, the red dot shows and a claim pays its gold after the ad.
        spin()
        // Reads the task list again so the row shows the finished spin.
        model.dispatch(TaskAction.RefreshTasks.INSTANCE)
        until { "Spin the lucky wheel(1/1)" in screen!!.texts() }
        assertTrue(AppStateStore.taskTip.value)
        val before = gold
        screen!!.tap(255f, 331f)
        until { gold == before + 10 && "Spin the lucky wheel(1/1)" !in screen!!.texts() }
        assertEquals(listOf("rewarded"), AdStandIn.shown)
        assertEquals(Congratulation(1, 10, true), global.observeDialogState().value.congratulation)
        assertFalse(AppStateStore.taskTip.value)
    }

    @Test
    fun aClaimCutOffOffersARetryAndCancelDropsIt() {
        spin()
        val model = TaskViewModel()
        show { TaskDialog(model, onDismiss = {}) }
        until { "Spin the lucky wheel(1/1)" in screen!!.texts() }
        // With the server closed, the claim request fails.
        server.close()
        screen!!.tap(255f, 331f)
        until { "Retry" in screen!!.texts() }
        // The failed claim is kept as a retry record and loading has ended, so the dialog can
        // offer Retry.
        assertEquals(TaskRetry(-100, 10, 2, 1), model.uiState.value.retry)
        assertFalse(model.uiState.value.loading)
        // Cancelling drops the record and leaves the task unclaimed on its row.
        screen!!.tap("Cancel")
        until { "Retry" !in screen!!.texts() }
        assertNull(model.uiState.value.retry)
        assertTrue("Spin the lucky wheel(1/1)" in screen!!.texts())
    }

    @Test
    fun todaysSignInIsClaimedOnceAndASecondClaimIsRefused() {
        val model = SignInViewModel()
        show { SignInDialog(model, onAssetsClick = {}, onDismiss = {}) }
        until { "Claim" in screen!!.texts() }
        assertTrue(AppStateStore.signInTip.value)
        val before = gold
        // Day 1's claim button, below its card.
        screen!!.tap(64f, 262f)
        // Waits for both the signed flag and the 10 gold, which may arrive on different frames.
        until { model.readonlyState.value.signed && gold == before + 10 }
        val signed = model.readonlyState.value
        assertEquals(2, signed.signInDays)
        assertFalse(signed.signInList[0].hasSignIn || signed.signInList[0].signedIn)
        assertFalse(AppStateStore.signInTip.value)
        assertEquals(Congratulation(1, 10, true), global.observeDialogState().value.congratulation)
        until { "Claim" !in screen!!.texts() }

        // Tomorrow's card only tells that today's reward is taken; a claim sent anyway is refused by the server.
        screen!!.tap(160f, 180f)
        // The tap only shows a toast, and the sign/claim count stays at one.
        assertEquals(App.instance.getString(R.string.text_click_claim_received), ShadowToast.getTextOfLatestToast())
        assertEquals(1, calls("sign/claim"))
        // Sent straight to the view model, bypassing the card: the server refuses it and gold and
        // the whole state stay unchanged.
        model.handleAction(SignInAction.SignIn(signed.signInList[1]))
        until { calls("sign/claim") == 2 && !model.readonlyState.value.loading }
        assertEquals(before + 10, gold)
        assertEquals(signed, model.readonlyState.value)

        // Loaded again with the server gone, the week stays open to taps.
        until { !model.readonlyState.value.readonly }
        server.close()
        model.handleAction(SignInAction.Load)
        until { networkErrorShown() }
        assertFalse(model.readonlyState.value.readonly)
    }
}
