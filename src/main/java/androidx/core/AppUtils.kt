package androidx.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.http.utils.encryp.AndroidAdsParam

/** Countdown texts: [a] "mm:ss" (stamina), [b] "hh:mm:ss" (treasure box). */
object il2 {
    @JvmStatic
    fun a(ms: Long) = (ms / 1000).let { "%02d:%02d".format(it / 60, it % 60) }

    @JvmStatic
    fun b(ms: Long) = (ms / 1000).let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }
}

/** Short toast. */
object yl2 {
    @JvmStatic
    fun b(message: String) = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()

    /** The form Java callers use for b with its defaults. */
    @JvmStatic
    fun b(message: String, a: Any?, b: Any?, c: Any?, mask: Int, marker: Any?) = b(message)
}

/** Context and resource helpers. */
object vt {
    @JvmStatic
    fun a(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { a(it) }

    @JvmStatic
    fun c(resId: Int): String = App.instance.getString(resId)

    /** The name of the language the context shows. */
    @JvmStatic
    fun d(context: Context): String = context.resources.configuration.locales[0].displayLanguage
}

/** Builds the device description sent at login from DeviceInfo. */
object h5 {
    @JvmField
    val a = this

    fun a(context: Context) = AndroidAdsParam().apply {
        androidId = runCatching { DeviceInfo.getAndroidId(context) }.getOrNull()
        board = DeviceInfo.board
        bootloader = DeviceInfo.bootloader
        brand = DeviceInfo.brand
        country = DeviceInfo.getCountryCode(context)
        fingerprint = DeviceInfo.fingerprint
        lang = DeviceInfo.displayLanguage2
        manufacturer = DeviceInfo.manufacturer
        minSdk = DeviceInfo.getSdkVersion().toString()
        model = DeviceInfo.model
        osBid = DeviceInfo.buildId
        osRelease = DeviceInfo.releaseVersion
        product = DeviceInfo.product
        romDisplay = DeviceInfo.buildDisplay
        screenDensity = DeviceInfo.getScreenDensity(context).toString()
        screenSize = DeviceInfo.getScreenType(context)
        serialno = DeviceInfo.serial
        simOperator = DeviceInfo.getSimOperatorSafe(context)
        setRoot(DeviceInfo.checkRooted())
    }
}
