package androidx.core

/** A signed-in Google account as GoogleSignInHelper builds it. */
data class GoogleAccount(val uid: String, val photoUrl: String, val name: String, val email: String)
