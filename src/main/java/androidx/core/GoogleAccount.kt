package androidx.core

/** A signed-in Google account as f21 builds it: (id, photo URL, name, mail), read as a(), d(), b(), c(). */
data class g21(private val uid: String, private val photoUrl: String, private val name: String, private val email: String) {
    fun a() = uid
    fun b() = name
    fun c() = email
    fun d() = photoUrl
}
