package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.cc2
import androidx.core.copy
import androidx.core.dc2
import androidx.core.jr
import androidx.core.EventBus
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import kotlinx.coroutines.delay

class SignInViewModel : BaseViewModel() {

    /**
     * State is created lazily on first access, starting from an empty dc2.
     */
    private val stateLazy = lazy { mutableStateOf(dc2()) }
    private val state by stateLazy

    val readonlyState: State<dc2>
        get() = state

    fun handleAction(action: SignInAction) {
        when (action) {
            is SignInAction.Load -> loadSignInInfo()
            is SignInAction.SignIn -> signInForDay(action.info)
        }
    }

    private fun setLoading(loading: Boolean) {
        state.value = state.value.copy(loading = loading)
    }

    private fun signInForDay(info: cc2) {
        launchRequest(
            request = { api, path, query -> api.m(path, query).apiResult().data },
            // Request parameters: the zero-based index of the day being claimed
            params = { j(state.value.e() - 1) },
            onStart = { setLoading(true) },
            onComplete = {
                val list = state.value.f().toMutableList()
                val index = list.indexOf(info)
                if (index != -1) {
                    // The claimed day is marked with both flags cleared, so it is neither open nor
                    // claimable any more.
                    list[index] = info.copy(signedIn = false, hasSignIn = false)
                }

                val next = list.find { it.d() == state.value.e() + 1 }
                if (next != null) {
                    // After the claim, the day numbered two past the pre-claim value of e()
                    // becomes claimable, matching signInDays, which advances by one below.
                    val index = list.indexOf(next)
                    if (index != -1) {
                        list[index] = next.copy(hasSignIn = true)
                    }
                }

                state.value = state.value.copy(
                    loading = false,
                    signed = true,
                    signInDays = state.value.e() + 1,
                    signInList = list
                )

                val congratulations = jr(1, it.signInReward, true)
                EventBus.viewModel().onAction(UiEvent.ShowCongratulation(congratulations))
                AppStateStore.updateAssets(it.assetsVO)
                AppStateStore.loading.value = false
            },
            onError = { setLoading(false) }
        )
    }

    private fun loadSignInInfo() {
        launchRequest(
            request = { api, _, query -> api.s(query).apiResult().data },
            onStart = { state.value = state.value.copy(readonly = true) },
            onComplete = { signInBean ->
                val size = (signInBean.signInConfigVOS?.size ?: 0).coerceAtMost(7)
                val list = mutableListOf<cc2>()
                signInBean.signInConfigVOS?.sortedBy {
                    it.signInDays
                }?.take(size)?.forEach {
                    // Each entry is built as (days, reward, not-yet-claimed, claimable-next): a
                    // config day is still open when it exceeds the claimed count, and only the day
                    // right after it can be claimed.
                    list.add(cc2(
                        it.signInDays,
                        it.signInReward,
                        it.signInDays > signInBean.signInInfo,
                        it.signInDays == signInBean.signInInfo + 1
                    ))
                }
                state.value = state.value.copy(
                    signed = signInBean.signStatus,
                    signInDays = signInBean.signInInfo + 1,
                    signInList = list
                )
                AppStateStore.loading.value = !signInBean.signStatus
                delay(300)
                state.value = state.value.copy(readonly = false)
            },
            onError = { state.value = state.value.copy(readonly = false) }
        )
    }
}
