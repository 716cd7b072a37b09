package com.velvetix.paintingpuzzle.utils

import android.app.Activity
import android.os.Build

/**
 * The device checks behind the exception dialog, from the device's build: "2" on an x86 device (the dialog: an
 * x86 emulator), "1" on a build that names an emulator or a virtual machine (the dialog: a virtual device), null
 * on a real device.
 */
object DetectExceptionUtils {
    private val virtualNames = listOf(
        "generic", "emulator", "simulator", "goldfish", "ranchu", "vbox", "genymotion", "google_sdk", "sdk_gphone",
        "android sdk built for", "nox", "bluestacks", "ttvm",
    )

    @JvmStatic
    fun getDetectionCode(activity: Activity): String? = when {
        // This check runs first, so an x86 device gets "2" even when its build names also match.
        Build.SUPPORTED_ABIS.any { it.startsWith("x86") } -> "2"
        // Matching is by substring, ignoring case, so any field that contains a listed name
        // counts.
        listOf(Build.FINGERPRINT, Build.MODEL, Build.MANUFACTURER, Build.BRAND, Build.DEVICE, Build.PRODUCT, Build.HARDWARE)
            .any { field -> virtualNames.any { field.contains(it, ignoreCase = true) } } -> "1"
        else -> null
    }
}
