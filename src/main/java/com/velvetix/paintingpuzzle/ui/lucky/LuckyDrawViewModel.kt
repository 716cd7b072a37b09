/*
 * Keeps the lucky-draw screen's turntable, draw-button and countdown states and updates them from
 * user actions, network results and a timer. dispatch sends each LuckyAction to a turntable load,
 * a draw request, a draw start, an error reset or a loading toggle. Each change to the loading or
 * drawing flags goes through refreshDrawEnabled, which recomputes the button's enabled flag. A
 * successful draw sets rewardId and drawn. startDraw clears both and runs a 21-second countdown
 * whose end clears drawing.
 */
package com.velvetix.paintingpuzzle.ui.lucky

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.AppStateStore
import androidx.core.Countdown
import androidx.core.DrawError
import androidx.core.DrawState
import androidx.core.TurntableState
import androidx.core.EventBus
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent

class LuckyDrawViewModel : BaseViewModel() {
    /**
     * Each holder builds its MutableState on first access, and later reads and writes reuse that
     * same instance.
     */
    private val turntableHolder = lazy(TurntableStateFactory)
    private val drawHolder = lazy(DrawStateFactory)
    private val countdownHolder = lazy(CountdownStateFactory)
    /**
     * Stays non-null while a countdown runs, so startDraw won't start a second timer; onFinish
     * sets it back to null.
     */
    var countDownTimer: CountDownTimer? = null


    /**
     * Read-only views for the UI; writes go only through the private MutableState getters below.
     */
    val countdownState: State<Countdown>
        get() = countdownMutableState
    val turntableState: State<TurntableState>
        get() = turntableMutableState
    val drawState: State<DrawState>
        get() = drawMutableState

    private val countdownMutableState: MutableState<Countdown>
        get() = countdownHolder.value
    private val turntableMutableState: MutableState<TurntableState>
        get() = turntableHolder.value
    private val drawMutableState: MutableState<DrawState>
        get() = drawHolder.value


    /**
     * Writes the flag, then recomputes enabled so the button never reflects a stale drawing value.
     */
    fun setDrawing(drawing: Boolean) {
        drawMutableState.value = drawMutableState.value.copy(drawing = drawing)
        refreshDrawEnabled()
    }


    /**
     * Same pattern as setDrawing, applied to the loading flag.
     */
    fun setLoading(loading: Boolean) {
        drawMutableState.value = drawMutableState.value.copy(loading = loading)
        refreshDrawEnabled()
    }

    /**
     * 开始抽奖
     */
    fun startDraw() {
        if (countDownTimer == null) {
            // Runs 21000 ms with 1000 ms ticks; integer division shows whole seconds, e.g. 14500
            // ms left gives 14.
            val timer = object : CountDownTimer(21000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countdownMutableState.value = countdownMutableState.value.copy((millisUntilFinished / 1000).toInt())
                }

                // Clearing the timer here lets the next startDraw create a fresh countdown.
                override fun onFinish() {
                    setDrawing(false)
                    countDownTimer = null
                }
            }
            setDrawing(true)
            countDownTimer = timer
            timer.start()
        }
        // Runs even when a timer already exists: -1 clears the previous reward, and drawing is
        // forced true while drawn is reset.
        turntableMutableState.value = turntableMutableState.value.copy(rewardId = -1)
        drawMutableState.value = drawMutableState.value.copy(drawn = false, drawing = true)
        refreshDrawEnabled()
    }

    /**
     * Cancelling stops ticks from writing state after the ViewModel is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
    }

    /**
     * 刷新抽奖按钮状态
     */
    private fun refreshDrawEnabled() {
        val turntable = turntableMutableState.value
        // A ticket remains only while num is below maxCount, e.g. num 2 and maxCount 3 gives true,
        // while num 3 gives false.
        val hasDrawTicket = turntable.num < turntable.maxCount
        val drawState = drawMutableState.value
        // The button is enabled only if none of loading, drawing or drawn is set and a ticket
        // remains.
        drawMutableState.value =
            drawMutableState.value.copy(enabled = !(drawState.loading || drawState.drawing || drawState.drawn) && hasDrawTicket)
    }

    /**
     * 重置错误信息
     */
    fun resetDrawState() {
        // Clears only the error; every other draw field keeps its value.
        drawMutableState.value = drawMutableState.value.copy(error = null)
    }

    fun dispatch(action: LuckyAction) {
        when (action) {
            is LuckyAction.LoadTurntable -> requestTurntable()
            is LuckyAction.RequestDraw -> requestDraw()
            is LuckyAction.StartDraw -> startDraw()
            is LuckyAction.ResetDrawState -> resetDrawState()
            is LuckyAction.SetLuckyLoadingState -> setLoading(action.state)
        }
    }

    /**
     * 拉取转盘列表和次数
     */
    fun requestTurntable() {
        // The loading flag is set on start and cleared on success or error.
        launch(
            request = { service, body, params ->
                TurntableRequest.invokeFetch(
                    service = service, body = body, params = params
                )
            },
            onStart = { setLoading(true) },
            onSuccess = {
                turntableMutableState.value = turntableMutableState.value.copy(
                    list = it.bigTurntableList,
                    num = it.num,
                    maxCount = it.maxCount,
                    angleStep = 360f / it.bigTurntableList.size,
                )
                AppStateStore.luckyDrawTip.value = it.num < it.maxCount
                setLoading(false)
            },
            onError = { setLoading(false) },
        )
    }

    /**
     * 请求抽奖结果
     */
    fun requestDraw() {
        // The body uses the current num. onStart clears any earlier error. On success, drawn
        // becomes true, so refreshDrawEnabled disables the button until startDraw resets drawn.
        launch(
            request = { service, body, params -> DrawRequest.invokeDraw(service = service, body = body, params = params) },
            requestBody = { luckyDrawParams(turntableMutableState.value.num) },
            onStart = {
                setLoading(true)
                resetDrawState()
            },
            onSuccess = {
                val currentTurntable = turntableMutableState.value
                AppStateStore.luckyDrawTip.value = it.todayNum < currentTurntable.maxCount
                turntableMutableState.value = currentTurntable.copy(
                    num = it.todayNum,
                    rewardId = it.id,
                )
                drawMutableState.value = drawMutableState.value.copy(loading = false, drawn = true)
                AppStateStore.updateAssets(it.assetsVO)
                EventBus.post(UiEvent.UpdateStamina(it.physicalStrengthInfo))
                refreshDrawEnabled()
            },
            onError = {
                setLoading(false)
                if (it.errorCode == -100 || it.errorCode == 502) {
                    // Only these two codes become a DrawError; any other failure just clears
                    // loading, and error stays null from onStart.
                    drawMutableState.value = drawMutableState.value.copy(error = DrawError(it.errorCode))
                }
            },
        )
    }


}
