package com.velvetix.paintingpuzzle.base.bean.user

/**
 * @Desc: user informations
 */
data class UserBean(
    val adStrategy: Int=1,
    val appInfo: AppInfo? = null,
    val force: Boolean = false,
    val hasUpdate: Boolean = false,
    val reviewMode: Boolean=false,
    val token: String?=null,
    val updateUrl: String?=null,
    val userInfo: UserInfo?=null,
)
