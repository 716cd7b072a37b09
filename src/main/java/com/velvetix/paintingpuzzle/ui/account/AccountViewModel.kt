/*
 * Sends an account login to the server through the base view model's launch helper and shows a
 * loading flag while it runs. handleAction passes each AccountEvent.Login to submitAccount.
 * submitAccount builds the request body from the login fields. On success it stores the returned
 * user info in the session manager and posts an auth event. loadingState is set true at start and
 * false after either success or failure.
 */
package com.velvetix.paintingpuzzle.ui.account

import androidx.compose.runtime.mutableStateOf
import androidx.core.UserSessionManager
import androidx.core.EventBus
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent

class AccountViewModel : BaseViewModel() {
    val loadingState = mutableStateOf(false)

    fun handleAction(action: AccountEvent) {
        when (action) {
            is AccountEvent.Login -> {
                // Arguments go in submitAccount's order; accountParams later takes them in a
                // different order, with accountType second and avatar last.
                submitAccount(action.account, action.avatar, action.userName, action.email, action.accountType)
            }
        }
    }

    fun submitAccount(account: String, avatar: String, userName: String, email: String, accountType: Int){
        // On success, the returned user info is stored before UiEvent.AuthDevice is posted, so
        // listeners reacting to the event can read it.
        launch(
            request = { api, source, params ->
                api.saveAccount(
                    source,
                    params
                ).apiResult().data
            },
            requestBody = {
                accountParams(account, accountType, userName, email, avatar)
            },
            onStart = {
                loadingState.value = true
            },
            onSuccess = {
                // Store the returned user info and notify listeners
                UserSessionManager.INSTANCE.saveUserInfo(it.userInfo)
                EventBus.post(UiEvent.AuthDevice.INSTANCE)
                loadingState.value = false
            },
            onError = {
                loadingState.value = false
            }
        )
    }
}
