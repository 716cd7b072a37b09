package com.velvetix.paintingpuzzle.base.bean.game

/**
 * Every field has a default, so absent keys yield -1, empty strings, or a null resourceUrl instead
 * of failing.
 */
data class PuzzleInfo(
    val appId: Int = -1,//app版本号
    val imagePass:String = "",//通关后的背景
    val imageUnPass:String = "",//没有通关的背景
    val index : Int = -1,//第几个
    val levelId:Int = -1,//关卡id
    val mainPic : String = "",// 没用
    val resourceUrl:String? =null,//机器人的头像
    val version:Int = -1,//版本号
)
