package com.velvetix.paintingpuzzle.ui.lucky

import android.os.Looper
import androidx.core.AppEventBus
import androidx.core.AppStateStore
import androidx.core.jr
import androidx.core.zn2
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.treasure.TreasureAction
import com.velvetix.paintingpuzzle.ui.treasure.TreasureViewModel
import gameserver.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lucky wheel and the treasure box through their real view models and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LuckyTreasureTest {
    private val server = GameServer.start()
    private val global = MGlobalViewModel()
    private val lucky = LuckyDrawViewModel()
    private val treasure = TreasureViewModel()

    @After
    fun stop() = server.close()

    private fun until(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Before
    fun login() {
        AppEventBus.post(UiEvent.EventOne)
        until { server.calls.any { it.first == "web/gift" } }
    }

    /** Gold, diamonds, hints, stamina: the wheel's item types 1, 2, 3, 5 in that order. */
    private fun assets() = with(AppStateStore) {
        mutableListOf(gold.value, diamonds.value, points.value, global.observePhysicalState().value.curNum)
    }

    @Test
    fun aSpinsRewardReachesTheAssets() {
        lucky.dispatch(LuckyAction.CancelLucky)
        until { lucky.drawState.value.f() }
        val before = assets()
        lucky.dispatch(LuckyAction.CollectLucky)
        until { lucky.drawState.value.g() }
        val wheel = lucky.turntableState.value
        val won = wheel.d().first { it.id == wheel.g() }
        before[listOf(1, 2, 3, 5).indexOf(won.type)] += won.num
        assertEquals(before, assets())
        assertEquals(1, wheel.c())
    }

    @Test
    fun theCooldownAndTheDailyLimitStopTheSpin() {
        lucky.dispatch(LuckyAction.CancelLucky)
        until { lucky.drawState.value.f() }
        val max = lucky.turntableState.value.e()
        repeat(max) { n ->
            lucky.dispatch(LuckyAction.CollectLucky)
            until { lucky.drawState.value.g() }
            // The wheel has stopped: the cooldown holds the button for 21 s.
            lucky.dispatch(LuckyAction.ResetLucky)
            idleFor(20)
            assertFalse(lucky.drawState.value.f())
            assertEquals(1, lucky.countdownState.value.value)
            idleFor(1)
            assertEquals(n + 1 < max, lucky.drawState.value.f())
        }
        assertEquals(max, lucky.turntableState.value.c())
    }

    @Test
    fun aTreasureOpensOnceThenCountsDown() {
        treasure.onAction(TreasureAction.Loaded)
        until { treasure.uiState.value.f() }
        treasure.onAction(TreasureAction.Loading)
        until { !treasure.uiState.value.f() }
        assertEquals(jr(1, 30, true), global.observeDialogState().value.congratulation)
        idleFor(1)
        assertEquals("00:09:59", treasure.countdownState.value)
    }

    @Test
    fun aFailedClaimOffersRetry() {
        treasure.onAction(TreasureAction.Loaded)
        until { treasure.uiState.value.f() }
        server.close()
        treasure.onAction(TreasureAction.Loading)
        until { treasure.uiState.value.e() != null }
        assertEquals(zn2(-100), treasure.uiState.value.e())
        assertFalse(treasure.uiState.value.c())
    }
}
