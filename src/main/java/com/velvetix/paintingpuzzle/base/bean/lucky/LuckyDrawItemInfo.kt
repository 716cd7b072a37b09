/*
 * One draw item; id, num and type default to -1, icon to null.
 */
package com.velvetix.paintingpuzzle.base.bean.lucky

data class LuckyDrawItemInfo(
    val icon:String?=null,
    val id:Int=-1,
    val num:Int=-1,
    val type:Int=-1
)
