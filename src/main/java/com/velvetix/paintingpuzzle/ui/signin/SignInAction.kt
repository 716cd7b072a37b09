package com.velvetix.paintingpuzzle.ui.signin

import androidx.core.cc2

/** What the sign-in dialog asks of its view model: load the week, or claim a day. */
sealed interface SignInAction {
    data object Load : SignInAction
    data class SignIn(val info: cc2) : SignInAction

    /** The names the dialog and the refresher send the two by. */
    companion object {
        val LaunchApp = Load
        val Refresh = Load
        fun ClickClaim(info: cc2) = SignIn(info)
    }
}
