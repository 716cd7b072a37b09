package androidx.core

import okhttp3.internal.platform.BouncyCastlePlatform

/** Whether Bouncy Castle's JSSE provider is on the classpath. */
object BcPlatform {
    fun isSupported(): Boolean = BouncyCastlePlatform.isSupported
}
