package androidx.core

/** Progress: fragments of the scene and of the whole level, and their ratios. */
data class vu1(
    val sceneTotal: Int = 0,
    val sceneDone: Int = 0,
    val chapterTotal: Int = 0,
    val chapterDone: Int = 0,
    val sceneRatio: Float = 0f,
    val chapterRatio: Float = 0f,
) {
    val step get() = chapterDone
    val total get() = chapterTotal
    fun c() = chapterRatio
    fun d() = chapterDone
    fun e() = chapterTotal
    fun g() = sceneDone
    fun h() = sceneTotal

    companion object {
        @JvmStatic
        fun b(v: vu1, sceneTotal: Int, sceneDone: Int, chapterTotal: Int, chapterDone: Int, sceneRatio: Float, chapterRatio: Float,
              mask: Int, marker: Any?) =
            vu1(keep(mask, 0, v.sceneTotal, sceneTotal), keep(mask, 1, v.sceneDone, sceneDone), keep(mask, 2, v.chapterTotal, chapterTotal),
                keep(mask, 3, v.chapterDone, chapterDone), keep(mask, 4, v.sceneRatio, sceneRatio), keep(mask, 5, v.chapterRatio, chapterRatio))
    }
}
