/*
 * Drives a sign-in screen of at most seven days. A Load action fetches progress and builds the day
 * list, and a SignIn action claims the current day and then patches that list locally. Both paths
 * run through BaseViewModel.launch with request, start, success and error callbacks. All results
 * land in one Compose state holding SignInUiState, which the UI sees read-only. A successful claim
 * also posts a congratulation event and updates the shared assets and sign-in tip in
 * AppStateStore.
 */
package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.SignInInfo
import androidx.core.SignInUiState
import androidx.core.Congratulation
import androidx.core.EventBus
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import kotlinx.coroutines.delay

class SignInViewModel : BaseViewModel() {

    /**
     * State is created lazily on first access, starting from an empty SignInUiState.
     */
    private val stateLazy = lazy { mutableStateOf(SignInUiState()) }
    private val state by stateLazy

    /**
     * Exposed as State rather than MutableState, so only this class writes it.
     */
    val readonlyState: State<SignInUiState>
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

    /**
     * Sends signInDays minus one, which equals the server count from the last load: with
     * signInInfo 2, signInDays is 3, so the request carries 2.
     */
    private fun signInForDay(info: SignInInfo) {
        launch(
            request = { api, path, query -> api.claimSignIn(path, query).apiResult().data },
            // Request parameters: the zero-based index of the day being claimed
            requestBody = { signInParams(state.value.signInDays - 1) },
            onStart = { setLoading(true) },
            onSuccess = {
                val list = state.value.signInList.toMutableList()
                val index = list.indexOf(info)
                if (index != -1) {
                    // indexOf matches by equality, so the claimed entry is updated only if it
                    // still equals an element in the current list; otherwise this step is skipped.
                    // Both flags are cleared on it.
                    list[index] = info.copy(info.signInDays, info.signInReward, false, false)
                }

                val next = list.find { it.signInDays == state.value.signInDays + 1 }
                if (next != null) {
                    // After the claim, the day numbered two past the pre-claim value of signInDays
                    // becomes claimable, matching signInDays, which advances by one below.
                    val index = list.indexOf(next)
                    if (index != -1) {
                        // Only the fourth flag, claimability, is set here; the reward and the
                        // third flag are kept.
                        list[index] = next.copy(next.signInDays, next.signInReward, next.signedIn, true)
                    }
                }

                state.value = state.value.copy(
                    loading = false,
                    signed = true,
                    signInDays = state.value.signInDays + 1,
                    signInList = list
                )

                val congratulations = Congratulation(1, it.signInReward, true)
                EventBus.viewModel().onAction(UiEvent.ShowCongratulation(congratulations))
                AppStateStore.updateAssets(it.assetsVO)
                AppStateStore.signInTip.value = false
            },
            onError = { setLoading(false) }
        )
    }

    /**
     * readonly stays true from the start of the request until shortly after the state is filled.
     * onError clears it so the screen cannot stay locked when the request fails.
     */
    private fun loadSignInInfo() {
        launch(
            request = { api, _, query -> api.signInInfo(query).apiResult().data },
            onStart = { state.value = state.value.copy(readonly = true) },
            onSuccess = { signInBean ->
                val size = (signInBean.signInConfigVOS?.size ?: 0).coerceAtMost(7)
                val list = mutableListOf<SignInInfo>()
                signInBean.signInConfigVOS?.sortedBy {
                    // Sorting happens before take, so the seven lowest-numbered days are kept even
                    // if the server sends them out of order.
                    it.signInDays
                }?.take(size)?.forEach {
                    // With signInInfo 2, the third flag is true for days 3 and later, and only day
                    // 3 gets the fourth flag, matching signInDays 3.
                    list.add(SignInInfo(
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
                AppStateStore.signInTip.value = !signInBean.signStatus
                delay(300)
                state.value = state.value.copy(readonly = false)
            },
            onError = { state.value = state.value.copy(readonly = false) }
        )
    }
}
