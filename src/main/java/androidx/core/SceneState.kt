package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.PuzzleFragment

/** The scene on the board: background [path], line art [fragmentPath] and its fragments. */
data class SceneState(val path: String = "", val fragmentPath: String? = null, val fragments: List<PuzzleFragment> = emptyList())
