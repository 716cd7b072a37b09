package com.velvetix.paintingpuzzle.base.bean.game

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 *
 * @property offset Offset 显示的位置，需要计算
 * @property size Size 大小，需要计算
 * @property path String? 单机
 * @property fid Int  碎片id 用于处理手指划过碎片的时候使用，对应的就是从接口返回的PuzzleFragment.fid属性
 */
data class SubPuzzle(val offset: Offset, val size: Size,val fid:Int, val path: String? = null)
