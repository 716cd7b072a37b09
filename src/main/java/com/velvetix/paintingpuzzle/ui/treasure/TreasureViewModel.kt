package com.velvetix.paintingpuzzle.ui.treasure

import android.os.CountDownTimer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.ProgressStore
import androidx.core.TreasureUiState
import androidx.core.CountdownText
import androidx.core.Congratulation
import androidx.core.EventBus
import androidx.core.TreasureError
import androidx.lifecycle.viewModelScope
import com.velvetix.paintingpuzzle.base.bean.giftbox.GiftBoxBean
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import kotlinx.coroutines.launch

/**
 * 宝藏页面ViewModel，处理宝藏宝箱相关的业务逻辑
 * 负责宝箱开启、奖励领取、倒计时等功能
 */
class TreasureViewModel : BaseViewModel() {

    /**
     * 更新uistate的loading状态
     */
    fun setLoading(loading: Boolean) {
        uiStateHolder.value = uiState.value.copy(loading = loading)
    }

    /**
     * 更新计时器状态
     * 处理宝箱开启的倒计时逻辑
     *
     * @param action 计时动作：true-停止计时（宝箱可开启），false-开始计时（宝箱冷却中）
     */
    fun updateTimerState(action: Boolean) {
        // 同步全局状态
        AppStateStore.treasureTip.value = action

        viewModelScope.launch {
            // A new timer is started only when cooling down with time left; any other case,
            // including action false with remainingTime at zero, lands in the stop branch and
            // publishes canOpen = action.
            if (!action && remainingTime > 0) {
                // 还有剩余时间，开始倒计时
                countDownTimer?.cancel()
                countDownTimer = TreasureCountDownTimer(this@TreasureViewModel, remainingTime).start()
            } else {
                // 停止倒计时
                uiStateHolder.value = uiState.value.copy(canOpen = action)
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }
    }

    /**
     * 重置对话框状态
     */
    fun dismissDialog() {
        uiStateHolder.value = uiState.value.copy(fail = null)
    }

    /**
     * Maps Load to loading the box, Claim to claiming, and DismissFailure to closing the failure dialog.
     */
    fun onAction(action: TreasureAction) {
        when (action) {
            TreasureAction.Load -> loadGiftBox()
            TreasureAction.Claim -> claimReward()
            TreasureAction.DismissFailure -> dismissDialog()
            is TreasureAction.SetLoadState -> setLoading(action.state)
        }
    }


    private fun loadGiftBox() {
        this.launch<GiftBoxBean>(
            request = { service, _, params -> service.treasureInfo(params).apiResult().data },
            onStart = { setLoading(true) },
            onSuccess = {
                this.remainingTime = it.remainTime
                uiStateHolder.value = uiState.value.copy(
                    loading = false,
                    canOpen = this.remainingTime <= 0,  // 剩余时间为0表示可以开启/领取
                    openNum = it.openNum,
                )
                updateTimerState(uiState.value.canOpen)
            },
            onError = {
                setLoading(false)
            },
        )
    }

    /**
     * 领取宝箱奖励
     * 完成宝箱开启流程，领取奖励并触发庆祝动画
     */
    private fun claimReward() {
        // The cache key combines ProgressStore.INSTANCE.userId with the current openNum, so each open count maps to its
        // own claim request.
        this.launch<GiftBoxBean>(
            request = { service, key, params -> service.openTreasure(key, params).apiResult().data },
            onStart = {
                setLoading(true)         // 开始领取奖励
                dismissDialog()
            },
            requestBody = { treasureParams("${ProgressStore.INSTANCE.userId}#${uiState.value.openNum}") },
            onSuccess = {
                // 触发庆祝动画显示奖励
                EventBus.viewModel().onAction(UiEvent.ShowCongratulation(
                    Congratulation(1, it.reward, true)))
                // 更新全局资产信息
                AppStateStore.updateAssets(it.assetsVO)
                this.remainingTime = it.remainTime
                uiStateHolder.value = uiState.value.copy(
                    loading = false,
                    canOpen = this.remainingTime <= 0,
                    openNum = it.openNum,
                )
                updateTimerState(uiState.value.canOpen)
            },
            onError = {
                setLoading(false)
                if (it.errorCode == -100 || it.errorCode == 502) uiStateHolder.value = uiState.value.copy(fail = TreasureError(it.errorCode))
            },
        )
    }

    /**
     * 计时器类
     * 每秒回调，更新倒计时显示
     */
    class TreasureCountDownTimer(private val model: TreasureViewModel, start: Long) : CountDownTimer(start, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Fires roughly every 1000 ms with the milliseconds left; CountdownText.hoursMinutesSeconds formats them for
            // countdownState.
            model.setCountdownText(CountdownText.hoursMinutesSeconds(millisUntilFinished))
        }

        override fun onFinish() {
            // Finishing the countdown re-enters updateTimerState with true, which marks the box as
            // openable and clears this timer.
            model.updateTimerState(true)
        }
    }

    override fun onCleared() {
        countDownTimer?.cancel()
    }

    private fun setCountdownText(text: String) {
        countdownText.value = text
    }


    /**
     * Set from remainTime after each open or claim; zero or below means canOpen is true and no
     * timer runs.
     */
    private var remainingTime: Long = 0                            // 剩余冷却时间

    private var countDownTimer: CountDownTimer? = null            // 倒计时定时器

    /**
     * Lazy so the state holder exists before any method that reads uiState runs.
     */
    private val uiStateHolder by lazy { mutableStateOf(TreasureUiState()) }    // 内部可变UI状态
    val uiState: State<TreasureUiState> get() = uiStateHolder   // 对外暴露的只读UI状态

    private val countdownText = mutableStateOf("")                   // 倒计时文本显示
    val countdownState: State<String> get() = countdownText
}
