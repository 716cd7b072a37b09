package com.velvetix.paintingpuzzle.base.bean.user

/**
 * Zero defaults stand for no strength, no infinite time and no pending recovery when a field is
 * absent.
 */
data class PhysicalStrengthInfo(
    val curNum: Int=0,
    val infiniteTime: Long=0,//vip infinite remain time
    val nextRecoveryTime: Long=0,//next recovery remain time
)
