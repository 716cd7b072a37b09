package androidx.core

/** Progress: fragments of the scene and of the whole level, and their ratios. */
data class PuzzleProgress(
    val sceneTotal: Int = 0,
    val sceneDone: Int = 0,
    val chapterTotal: Int = 0,
    val chapterDone: Int = 0,
    val sceneRatio: Float = 0f,
    val chapterRatio: Float = 0f,
)
