package androidx.core

import com.velvetix.paintingpuzzle.base.bean.advanced.ActivationInfoBean

/** The activation dialog's state: loading, activated (the big-turntable count reached), the server's counts. */
data class ActivationState(val isLoading: Boolean = false, val isActivated: Boolean = false, val info: ActivationInfoBean? = null)
