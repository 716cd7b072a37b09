package androidx.core

/** The sign-in dialog's state. */
data class SignInUiState(
    val loading: Boolean = false,
    val signed: Boolean = false,
    val signInDays: Int = 0,
    val signInList: List<SignInInfo> = emptyList(),
    val readonly: Boolean = false
)
