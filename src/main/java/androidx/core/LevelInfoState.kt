package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo

/** The level being played: its info, id, completion video and board aspect ratio. */
data class LevelInfoState(
    val info: PuzzleInfo? = null,
    val levelId: Int = 0,
    val animPath: String = "",
    val aspectRatio: Float = 1f,
)
