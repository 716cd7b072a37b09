package androidx.core

/** The login view state: [authError] is the failed login, [detect] the check failure (ban = 5). */
data class xj0(val loading: Boolean = false, val authError: pe? = null, val detect: ul? = null) {
    companion object {
        operator fun invoke(l: Boolean, e: pe?, d: ul?, mask: Int, marker: Any?) = b(xj0(), l, e, d, mask, marker)

        fun b(old: xj0, l: Boolean, e: pe?, d: ul?, mask: Int, marker: Any?) =
            xj0(mask.keep(0, old.loading, l), mask.keep(1, old.authError, e), mask.keep(2, old.detect, d))
    }
}
