/*
 * Sign-in data with optional day configs; signInInfo defaults to -1.
 */
package com.velvetix.paintingpuzzle.base.bean.sign

data class SignInBean(
    val signInConfigVOS: List<SignInCfgVo>? = null,
    val signInInfo: Int = -1,
    val signStatus: Boolean = true
)
