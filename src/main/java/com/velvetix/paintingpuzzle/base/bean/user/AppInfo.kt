/*
 * Holds the current level and physical-strength settings, defaulting to level 1, max 10, use 3.
 */
package com.velvetix.paintingpuzzle.base.bean.user

data class AppInfo(
    val curLevel: Int=1,
    val maxPhysicalStrength:Int=10,
    val usePhysicalStrength:Int=3,
    val physicalStrengthInfo: PhysicalStrengthInfo?=null,
)
