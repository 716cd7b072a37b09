package androidx.core

/** The sign-in dialog's state; the getters c()…g() are the names the dialog reads it by. */
data class dc2(
    val loading: Boolean = false,
    val signed: Boolean = false,
    val signInDays: Int = 0,
    val signInList: List<cc2> = emptyList(),
    val readonly: Boolean = false
) {
    fun c() = loading
    fun d() = readonly
    fun e() = signInDays
    fun f() = signInList
    fun g() = signed
}

/** A day of the sign-in week. */
typealias cc2 = SignInInfo

fun SignInInfo.copy(signedIn: Boolean = this.signedIn, hasSignIn: Boolean = this.hasSignIn) =
    copy(signInDays, signInReward, signedIn, hasSignIn)
