package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo

/** The level being played: its info, id, completion video and board aspect ratio. */
data class ll(
    val info: PuzzleInfo? = null,
    val levelId: Int = 0,
    val animPath: String = "",
    val aspectRatio: Float = 1f,
    val extra: Int = 0,
) {
    fun c() = info
    fun d() = levelId
    fun e() = animPath

    companion object {
        @JvmStatic
        fun b(v: ll, info: PuzzleInfo?, levelId: Int, animPath: String?, aspectRatio: Float, extra: Int, mask: Int, marker: Any?) =
            ll(keep(mask, 0, v.info, info), keep(mask, 1, v.levelId, levelId), keep(mask, 2, v.animPath, animPath.orEmpty()),
                keep(mask, 3, v.aspectRatio, aspectRatio), keep(mask, 4, v.extra, extra))
    }
}
