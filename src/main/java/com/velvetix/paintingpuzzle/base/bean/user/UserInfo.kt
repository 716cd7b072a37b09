package com.velvetix.paintingpuzzle.base.bean.user

/**
 * @Desc: user informations
 */
data class UserInfo(
    val avatar: String="",
    val diamondNum: Int=0,
    val goldNum: Int=0,
    val isActivation:Boolean=false,
    val propTips: Int=0,
    val status: Int=0,
    val token: String?=null,
    val uid: Int=-1,
    val userName: String?=null,
    val vipType: Int?=null,
    val vipLeftTime: Int?=null,
    val isNoAd: Boolean=false,/*是否购买去广告权益*/
)
