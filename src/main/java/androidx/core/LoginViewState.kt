package androidx.core

/** The login view state: [authError] is the failed login, [detect] the check failure (ban = 5). */
data class LoginViewState(val loading: Boolean = false, val authError: AuthError? = null, val detect: DetectError? = null)
