package com.velvetix.paintingpuzzle.base.bean.game

/**
 * Defaults let a missing field still parse; boardH and boardW stay -1 when absent.
 */
data class GameInfoBean(
    val animation: String? = null, // 拿到碎片的动画 (有默认和从接口下载具体的值)
    val boardH: Int = -1, // 镂空画框高度
    val boardW: Int = -1, // 镂空画框宽度
    val scenes: List<Scene> = emptyList(), //关卡场景
)
