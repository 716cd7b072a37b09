package androidx.core

import com.velvetix.paintingpuzzle.base.bean.advanced.ActivationInfoBean

/** The activation dialog's state: loading, activated (the big-turntable count reached), the server's counts. */
data class l5(val isLoading: Boolean = false, val isActivated: Boolean = false, val info: ActivationInfoBean? = null) {
    fun a(loading: Boolean) = copy(isLoading = loading)
    fun a(loading: Boolean, activated: Boolean, info: ActivationInfoBean?) = l5(loading, activated, info)
}
