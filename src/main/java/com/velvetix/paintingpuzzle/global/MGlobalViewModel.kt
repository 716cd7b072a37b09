/*
 * Holds app-wide login, dialog and stamina state for Compose screens, and updates it from UI
 * events and network results. Screens read the three states through the observe functions and send
 * UiEvent values to onAction, which routes each one to a handler or a request. A device
 * authorization result goes to handleAuthResult, which saves the user, may raise an update offer,
 * refreshes stamina, and then requests the web gift, the install-referrer binding and the login
 * count emission in turn. A stamina update may start a one-second countdown, and when it expires
 * app info is fetched again, which updates stamina once more.
 */
package com.velvetix.paintingpuzzle.global

import android.os.CountDownTimer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.EventBus
import androidx.core.ProgressStore
import androidx.core.UserSessionManager
import androidx.core.AppUpdateOffer
import androidx.core.CountdownText
import androidx.core.Congratulation
import androidx.core.AuthError
import androidx.core.GlobalDialogState
import androidx.core.DetectError
import androidx.core.StaminaState
import androidx.core.LoginViewState
import com.velvetix.paintingpuzzle.base.bean.user.PhysicalStrengthInfo
import com.velvetix.paintingpuzzle.base.bean.user.UserBean
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.http.result.AuthDeviceResultData

class MGlobalViewModel : BaseViewModel() {
    private val viewState = mutableStateOf(LoginViewState())
    private val dialogState = mutableStateOf(GlobalDialogState())
    private val physicalState = mutableStateOf(StaminaState())
    /**
     * The countdown writes to this directly, and it is set to "--:--" once the recovery time has
     * passed; unlike the other states it is exposed as mutable.
     */
    val timeText = mutableStateOf("")

    private var countDownTimer: CountDownTimer? = null
    /**
     * Wall-clock time at which the current recovery ends; it is 0 before any countdown and again
     * after one expires.
     */
    private var endTimeMillis: Long = 0L
    /**
     * Successful authorizations during this view model's lifetime; handleAuthResult increments it
     * and emits it.
     */
    private var loginCount = 0

    init {
        EventBus.attach(this)
    }

    fun observeDialogState(): State<GlobalDialogState> = dialogState
    fun observeViewState(): State<LoginViewState> = viewState
    fun observePhysicalState(): State<StaminaState> = physicalState

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** 开启倒计时 */
    fun startCountdown(target: Long) {
        // A running timer is dropped first, so a new recovery time replaces the old one instead of
        // two timers writing timeText.
        cancelTimer()
        physicalState.value = physicalState.value.copy(counting = true)

        if (countDownTimer == null) {
            // target is a duration, so a target of 90000 at wall time T gives an end of T+90000,
            // and the first tick sees about 90000 ms left.
            endTimeMillis = target + System.currentTimeMillis()

            // 剩余时间在 onTick 中按 endTimeMillis 计算
            countDownTimer = object : CountDownTimer(endTimeMillis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val diff = endTimeMillis - System.currentTimeMillis()
                    if (diff > 0) {
                        timeText.value = CountdownText.minutesSeconds(diff)
                    } else {
                        // Expiry is handled here rather than in onFinish: once diff is zero or
                        // less, the timer is cancelled, counting is cleared, the end time is reset
                        // and app info is requested so stamina reflects the recovery.
                        cancelTimer()
                        physicalState.value = physicalState.value.copy(counting = false)
                        timeText.value = "--:--"
                        endTimeMillis = 0L
                        fetchAppInfo()
                    }
                }

                override fun onFinish() {
                    // onFinish only drops the timer reference and resets no state.
                    cancelTimer()
                }
            }.also { it.start() }
        }
    }


    /** 关闭 */
    fun dismissUpdateOffer() {
        // Clearing update removes the offer that handleAuthResult placed in the dialog state.
        dialogState.value = dialogState.value.copy(update = null)
    }

    fun clearAuthError() {
        viewState.value = viewState.value.copy(authError = null)
    }

    fun agreePrivacyPolicy() {
        // The agreement is persisted first, and only then is the dialog show flag set.
        ProgressStore.INSTANCE.setPrivacyPolicyState(true)
        dialogState.value = dialogState.value.copy(show = true)
    }


    fun onAction(event: UiEvent) {
        // Each event maps to one handler; DismissRating sets the rating flag to false, and
        // OpenWebView passes the event's callbacks through unchanged.
        when (event) {
            is UiEvent.AuthDevice -> authorizeDevice()
            is UiEvent.DismissUpdateOffer -> dismissUpdateOffer()
            is UiEvent.ClearAuthError -> clearAuthError()
            is UiEvent.AgreePrivacyPolicy -> agreePrivacyPolicy()
            is UiEvent.DismissRating -> setRatingShown(false)
            is UiEvent.ShowDetectExceptionDialog -> setErrorCode(event.detectExceptionType)
            is UiEvent.FetchWebGift -> fetchWebGift()
            is UiEvent.OpenWebView -> fetchWebUrl(
                successCallback = event.successCallback,
                failedCallback = event.failedCallback
            )

            is UiEvent.ShowCongratulation -> setAlertInfo(event.congratulations)
            is UiEvent.UpdateStamina -> updatePhysicalStrength(event.info)
            is UiEvent.LackOfLifeDialog -> setLackOfLifeShown(event.isShow)
        }
    }

    private fun setRatingShown(flag: Boolean) {
        dialogState.value = dialogState.value.copy(secondFlag = flag)
    }

    private fun setLackOfLifeShown(flag: Boolean) {
        dialogState.value = dialogState.value.copy(lackOfLife = flag)
    }

    /** 设置错误码 */
    private fun setErrorCode(code: Int) {
        viewState.value = viewState.value.copy(detect = DetectError(code))
    }

    /** 设置弹窗信息 */
    private fun setAlertInfo(alertInfo: Congratulation?) {
        dialogState.value = dialogState.value.copy(congratulation = alertInfo)
    }

    /** 获取网页礼包 */
    private fun fetchWebGift() {
        launch(
            request = { api, _, params -> api.webGift(params).apiResult().data },
            onSuccess = { UserSessionManager.INSTANCE.saveWebGift(it.webGift) },
            showToast = false
        )
    }


    /** 获取网页链接 */
    fun fetchWebUrl(successCallback: (openUrl: String) -> Unit, failedCallback: () -> Unit) {
        // If the response has no webUrl, neither callback runs, because failedCallback is only
        // called from onError.
        launch(
            request = { api, _, params -> api.webUrl(params).apiResult().data },
            onSuccess = {
                it.webUrl?.let { url -> successCallback(url) }
            },
            onError = { failedCallback() }
        )
    }

    /** 获取数据，失败时按剩余次数重试 */
    private fun fetchAppInfo(retryCount: Int = 3) {
        // With the default of 3 there are at most three attempts: the first failure retries with
        // 2, the next with 1, and when remaining reaches 0 no request follows.
        launch(
            request = { api, _, params -> api.appInfo(params).apiResult().data },
            onSuccess = { updatePhysicalStrength(it.physicalStrengthInfo) },
            onError = {
                val remaining = retryCount - 1
                if (remaining > 0) fetchAppInfo(remaining)
            }
        )
    }

    /** 绑定 */
    private fun bindDeviceIfNeeded() {
        val token = ProgressStore.INSTANCE.installReferrerCode
        // The request runs only when a referrer code is stored and not yet validated; on success
        // it is marked validated, so later calls skip it.
        if (token.isNotEmpty() && !ProgressStore.INSTANCE.installReferrerValidation) {
            launch(
                request = { api, url, params -> api.bindDevice(url, params).apiResult() },
                requestBody = { callbackParams(token) },
                onSuccess = { ProgressStore.INSTANCE.setInstallReferrerValidation(true) },
                showToast = false
            )
        }
    }

    /** 授权设备 */
    private fun authorizeDevice() {
        // onStart clears an earlier authError so it is not shown while the new request runs, and a
        // missing error code becomes -1 in the AuthError; failures appear only through viewState
        // because toasts are off.
        launch(
            request = { api, url, params -> api.authDevice(url, params).apiResult() },
            requestBody = { deviceParams() },
            cryptoBody = true,
            onStart = { viewState.value = viewState.value.copy(authError = null) },
            onSuccess = { handleAuthResult(it) },
            onError = {
                val code = it.errorCode ?: -1
                viewState.value = viewState.value.copy(authError = AuthError(it.errorMessage, code))
            },
            showToast = false
        )
    }

    /** 更新体力 */
    private fun updatePhysicalStrength(bean: PhysicalStrengthInfo?) {
        bean?.let {
            // Progress is the fraction of the limit, so curNum 3 with a limit of 5 gives 0.6; a
            // null bean leaves the state and the timer untouched.
            physicalState.value = physicalState.value.copy(
                infinite = it.infiniteTime > 0L,
                curNum = it.curNum,
                progress = it.curNum.toFloat() / AppStateStore.staminaLimit,
            )
            // A zero or negative nextRecoveryTime starts nothing and leaves any running timer as
            // it is.
            if (it.nextRecoveryTime > 0) startCountdown(it.nextRecoveryTime)
            // When curNum has reached the value from AppStateStore.staminaLimit, the timer started just above is
            // cancelled and the stamina state is reset, so a full bar shows no countdown.
            if (it.curNum >= AppStateStore.staminaLimit) {
                cancelTimer()
                physicalState.value = physicalState.value.copy(counting = false)
            }
        }
    }

    private suspend fun handleAuthResult(result: AuthDeviceResultData<UserBean>) {
        // Only codes 1 and 18 are handled; any other code changes no state.
        when (result.code) {
            1 -> {
                // A success code without data returns without saving anything or clearing loading.
                val data = result.data ?: return
                val userInfo = data.userInfo

                // 状态异常检查
                if (userInfo?.status == 2) {
                    setErrorCode(5)
                    UserSessionManager.INSTANCE.clearPreferences()
                    return
                }
                UserSessionManager.INSTANCE.saveUser(data)
                if (data.hasUpdate) {
                    dialogState.value = dialogState.value.copy(
                        update = AppUpdateOffer(data.force, data.updateUrl),
                    )
                }

                // A missing appInfo passes null, which leaves stamina unchanged.
                val stamina = data.appInfo?.physicalStrengthInfo
                updatePhysicalStrength(stamina)

                // 更新成功状态
                viewState.value = viewState.value.copy(loading = false, authError = null)
                // loginCount counts every successful authorization, so binding is only attempted
                // on the first one, while observers of loginCountFlow receive the running count each
                // time.
                loginCount += 1

                // The web gift is requested after every successful login, and its failure is
                // silent because there is no toast and no onError.
                fetchWebGift()
                // 首次登录后绑定设备
                if (loginCount == 1) bindDeviceIfNeeded()

                // The emit comes after the increment, so collectors see 1 for the first login.
                GlobalState.instance.loginCountFlow.emit(loginCount)

                // The rating dialog flag is raised only when the session manager reports that the
                // maximum retry count has been reached.
                if (UserSessionManager.INSTANCE.isMaxRetryReached) setRatingShown(true)
            }

            18 -> {
                // Code 18 ends the same way as status 2: detect error 5 and cleared preferences,
                // with no user saved.
                setErrorCode(5)
                UserSessionManager.INSTANCE.clearPreferences()
            }
        }
    }
}
