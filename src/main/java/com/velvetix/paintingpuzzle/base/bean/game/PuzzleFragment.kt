package com.velvetix.paintingpuzzle.base.bean.game

/**
 * 手绘游戏数据源另加的属性:
 * path:有值是从接口拿的，没值则使用单机 看assets/puzzle.json
 */
data class PuzzleFragment(
    val centerX: Float = 0f,// 系数,详细见注释
    val centerY: Float = 0f,// 系数,详细见注释
    val fid: Int = -1, // 碎片id 用于处理手指划过碎片的时候使用，否则不需要该属性
    val height: Float = 0f,// 系数,详细见注释
    val width: Float = 0f,// 系数,详细见注释
    val path: String = "", // 路径 都是在x/tool里面生成的，如果是在assets夹里，就用 .path可以拿到路径信息  tool.getSubImage(image, subImage)
)
