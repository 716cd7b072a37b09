/*
 * Pairs the user's current level id with the list of all levels.
 */
package com.velvetix.paintingpuzzle.base.bean.game

data class PuzzleListBean(
    val curLevelId: Int = -1, //用户的浏览进度
    val levelList: List<PuzzleInfo>? = null,//全部的关卡数据
)
