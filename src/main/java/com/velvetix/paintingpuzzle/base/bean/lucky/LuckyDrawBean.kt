/*
 * Lucky draw data in which only the item list lacks a default.
 */
package com.velvetix.paintingpuzzle.base.bean.lucky

data class LuckyDrawBean(
    val bigTurntableList:List<LuckyDrawItemInfo>,
    val maxCount:Int=0,
    val num:Int=0,
)
