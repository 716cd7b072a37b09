/*
 * Keeps the activation screen's state in one Compose state object and fills it from two requests
 * run through the base view model's launch helper. handleAction sends ActivationAction to
 * fetchActivation and OpenWebAction to fetchWebUrl, and both set loading through updateLoading
 * when they start. fetchActivation replaces the whole state on success. fetchWebUrl marks the web
 * gift activated, passes the URL on and clears loading.
 */
package com.velvetix.paintingpuzzle.ui.advanced

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.ActivationState
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel

class AdvancedViewModel : BaseViewModel() {
    val mutableState: MutableState<ActivationState> by lazy { mutableStateOf(ActivationState()) }

    val state: State<ActivationState>
        get() = mutableState

    fun handleAction(action: AdvancedAction) {
        when (action) {
            AdvancedAction.ActivationAction -> fetchActivation()
            is AdvancedAction.OpenWebAction -> fetchWebUrl(action.onWebUrl)
        }
    }

    /**
     * Copies the current value so only isLoading changes and any loaded activation data is kept.
     */
    fun updateLoading(loading: Boolean) {
        mutableState.value = mutableState.value.copy(isLoading = loading)
    }

    /**
     * On success the new state is built positionally from false, whether currentBigTurntable
     * reaches requireBigTurntable (3 of 3 gives true, 2 of 3 false), and the response itself.
     */
    fun fetchActivation() {
        launch(
            request = { api, _, params ->
                api.activationInfo(params).apiResult().data
            },
            onStart = {
                updateLoading(true)
            },
            onSuccess = {
                mutableState.value = ActivationState(
                    false,
                    it.currentBigTurntable >= it.requireBigTurntable,
                    it
                )
            },
            onError = { updateLoading(false) }
        )
    }

    /**
     * The callback onWebUrl runs only when the response has a non-null webUrl. Loading is cleared
     * after it returns.
     */
    fun fetchWebUrl(onWebUrl: (String) -> Unit) {
        launch(
            request = { api, _, params ->
                api.webUrl(params).apiResult().data
            },
            onStart = {
                updateLoading(true)
            },
            onSuccess = {
                AppStateStore.setWebGiftActivated(true)
                it.webUrl?.let(onWebUrl)
                updateLoading(false)
            },
            onError = { updateLoading(false) }
        )
    }
}
