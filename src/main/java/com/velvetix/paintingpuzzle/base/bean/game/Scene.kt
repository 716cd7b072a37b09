/*
 * Groups one scene's background image, the image shown beneath it, and its fragments.
 */
package com.velvetix.paintingpuzzle.base.bean.game

data class Scene(
    val bg: String = "", // 背景图
    val line: String = "", // 背景图下显示的底图
    val fragments: List<PuzzleFragment> = emptyList(), // 碎片集合
)
