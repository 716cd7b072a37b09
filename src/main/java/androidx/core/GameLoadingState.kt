package androidx.core

/** Loading of the level: ready once the story is read; the first level is the tutorial (free hints). */
data class GameLoadingState(val isLoading: Boolean = false, val isReady: Boolean = false, val isTutorial: Boolean = false) {
    /** The tutorial's guide runs once the level is loaded. */
    fun isVisible() = isReady && isTutorial
}
