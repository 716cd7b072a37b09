package com.velvetix.paintingpuzzle.ui.signin

import androidx.core.SignInInfo

/** What the sign-in dialog asks of its view model: load the week, or claim a day. */
sealed interface SignInAction {
    /**
     * Load carries no data and has a single instance.
     */
    data object Load : SignInAction
    /**
     * Carries the entry to be claimed.
     */
    data class SignIn(val info: SignInInfo) : SignInAction
}
