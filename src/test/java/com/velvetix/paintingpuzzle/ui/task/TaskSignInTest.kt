package com.velvetix.paintingpuzzle.ui.task

import android.os.Looper
import androidx.core.AppEventBus
import androidx.core.AppStateStore
import androidx.core.jr
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.signin.SignInAction
import com.velvetix.paintingpuzzle.ui.signin.SignInViewModel
import gameserver.GameServer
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
import java.time.Duration

/** Task claims and the daily sign-in through the real view models and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TaskSignInTest {
    private val server = GameServer.start()
    private val global = MGlobalViewModel()
    private val gold get() = AppStateStore.gold.value

    private fun until(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun calls(path: String) = server.calls.count { it.first == path }

    @Before
    fun login() {
        AppEventBus.post(UiEvent.EventOne)
        until { calls("web/gift") > 0 }
    }

    @After
    fun stop() = server.close()

    @Test
    fun onlyAFinishedTaskIsClaimedAndItsGoldReachesTheAssets() {
        val model = TaskViewModel()
        model.initData()
        until { model.dayTasks.isNotEmpty() }
        val spin = model.dayTasks.first { it.taskTitle == "Spin the lucky wheel" }
        val before = gold
        model.claimTaskReward(spin)
        until { calls("task/claim") == 1 && !model.uiState.value.c() }
        assertEquals(before, gold)
        assertNull(model.uiState.value.d())
        assertFalse(AppStateStore.busy.value)

        // Spin the wheel once, then the task is done and its gold is paid.
        object : BaseViewModel() {}.launchRequest(request = { api, body, p -> api.t(body, p).apiResult().data },
            requestBody = { k(0) }, onSuccess = { AppStateStore.updateAssets(it.assetsVO) })
        until { calls("lucky/draw") == 1 }
        model.initData()
        until { AppStateStore.busy.value }
        val after = gold
        model.claimTaskReward(model.dayTasks.first { it.taskId == spin.taskId })
        until { gold == after + spin.taskRewardGold && model.dayTasks.none { it.taskId == spin.taskId } }
        assertEquals(jr(1, spin.taskRewardGold, true), global.observeDialogState().value.congratulation)
    }

    @Test
    fun aClaimCutOffOffersARetryAndCancelDropsIt() {
        val model = TaskViewModel()
        server.close()
        model.dispatch(TaskAction.GetTaskReward(1, 2, 10))
        until { model.uiState.value.d() != null }
        assertEquals(TaskRetry(-100, 10, 2, 1), model.uiState.value.d())
        assertFalse(model.uiState.value.c())
        model.dispatch(TaskAction.ClaimAllTasks.INSTANCE)
        assertNull(model.uiState.value.d())
    }

    @Test
    fun todaysSignInIsClaimedOnceAndASecondClaimIsRefused() {
        val model = SignInViewModel()
        model.handleAction(SignInAction.LaunchApp)
        until { model.readonlyState.value.f().size == 7 && !model.readonlyState.value.d() }
        val state = model.readonlyState.value
        assertEquals(1, state.e())
        assertFalse(state.g())
        assertTrue(AppStateStore.loading.value)
        val today = state.f()[0]
        assertTrue(today.c() && !state.f()[1].c())

        val before = gold
        model.handleAction(SignInAction.ClickClaim(today))
        until { model.readonlyState.value.g() && !model.readonlyState.value.c() }
        val signed = model.readonlyState.value
        assertEquals(before + today.e(), gold)
        assertEquals(2, signed.e())
        assertFalse(signed.f()[0].c() || signed.f()[0].f())
        assertTrue(signed.f()[1].c())
        assertFalse(AppStateStore.loading.value)
        assertEquals(jr(1, today.e(), true), global.observeDialogState().value.congratulation)

        model.handleAction(SignInAction.ClickClaim(signed.f()[1]))
        until { calls("sign/claim") == 2 && !model.readonlyState.value.c() }
        assertEquals(before + today.e(), gold)
        assertEquals(signed, model.readonlyState.value)
        assertEquals("Already signed in today", ShadowToast.getTextOfLatestToast())
    }
}
