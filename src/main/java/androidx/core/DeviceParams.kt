/*
 * Fills one AndroidAdsParam with device facts read from DeviceInfo, setting each property once
 * inside a single apply block. The context is needed only for the Android ID, country, screen and
 * SIM fields.
 */
package androidx.core

import android.content.Context
import com.velvetix.paintingpuzzle.http.utils.encryp.AndroidAdsParam

/** Builds the device description sent at login from DeviceInfo. */
object DeviceParams {
    @JvmStatic
    fun build(context: Context) = AndroidAdsParam().apply {
        // runCatching turns any exception from reading the Android ID into null, so build still
        // returns; the other reads are not guarded.
        androidId = runCatching { DeviceInfo.getAndroidId(context) }.getOrNull()
        board = DeviceInfo.board
        bootloader = DeviceInfo.bootloader
        brand = DeviceInfo.brand
        country = DeviceInfo.getCountryCode(context)
        fingerprint = DeviceInfo.fingerprint
        lang = DeviceInfo.displayLanguage
        manufacturer = DeviceInfo.manufacturer
        // The numeric values, SDK version and screen density, are stored as strings through
        // toString().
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
