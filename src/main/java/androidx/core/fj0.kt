package androidx.core

/** Loading of the level: ready once the story is read; the first level is the tutorial (free hints). */
data class fj0(val isLoading: Boolean = false, val isReady: Boolean = false, val isTutorial: Boolean = false) {
    fun d() = isTutorial
    fun isAllReady() = isReady
    /** The tutorial's guide runs once the level is loaded. */
    fun isVisible() = isReady && isTutorial

    companion object {
        @JvmStatic
        fun b(v: fj0, isLoading: Boolean, isReady: Boolean, isTutorial: Boolean, mask: Int, marker: Any?) =
            fj0(keep(mask, 0, v.isLoading, isLoading), keep(mask, 1, v.isReady, isReady), keep(mask, 2, v.isTutorial, isTutorial))
    }
}

typealias AdsState = fj0
