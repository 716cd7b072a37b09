/*
 * Holds current and required turntable and login values, defaulting to -1 and false.
 */
package com.velvetix.paintingpuzzle.base.bean.advanced

data class ActivationInfoBean(
    val currentBigTurntable: Int = -1,
    val requireBigTurntable: Int = -1,
    val currentIsLogin: Boolean = false,
    val requireLogin: Boolean = false,
)
