package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.PuzzleFragment

/** The scene on the board: background [path], line art [fragmentPath] and its fragments. */
data class yg2(val path: String = "", val fragmentPath: String? = null, val fragments: List<PuzzleFragment> = emptyList()) {
    fun a(path: String, fragmentPath: String?, fragments: List<PuzzleFragment>) = copy(path = path, fragmentPath = fragmentPath, fragments = fragments)
    fun c() = fragments
}
