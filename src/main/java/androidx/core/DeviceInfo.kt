/*
 * Gathers app, device, screen and SIM details from a stateless object, returning each as a plain
 * value. Each member reads directly from Build, Locale, the app's PackageManager entry, resources,
 * WindowManager or TelephonyManager, so there is no shared state and no call order to follow.
 * Package lookups and the two context-nullable SIM helpers catch failures and return fallback
 * strings. The plain telephony getters and getAndroidId let exceptions reach the caller.
 */
package androidx.core

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.util.Locale

object DeviceInfo {

    /**
     * A null versionName makes the !! throw inside runCatching, so it yields "Error", just as a
     * failed package lookup does.
     */
    fun getAppVersionName(context: Context): String {
        return runCatching {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName!!
        }.getOrElse { e ->
            e.printStackTrace()
            "Error"
        }
    }

    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * 设备大小屏幕类型，平板或手机
     *
     * @param context
     * @return tablet 平板 phone 手机
     */
    fun getScreenType(context: Context): String {
        val screenLayout: Int = context.resources.configuration.screenLayout
        // Masking keeps only the size bits. XLARGE (4) and LARGE (3) give tablet, while NORMAL
        // (2), SMALL (1) and UNDEFINED (0) give phone.
        val size: Int = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    }

    fun getSimOperatorSafe(context: Context?): String? {
        // Starts at "000", so a null context or a failing service lookup returns that instead of
        // throwing. A successful call overwrites it with whatever simOperator returns.
        var simOperatorSafe = "000"
        try {
            simOperatorSafe =
                (context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return simOperatorSafe
    }

    fun getCountryCode(context: Context?): String? {
        var countryCode: String? = null
        try {
            countryCode =
                (context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
            // A null ISO makes !! throw, which is caught and leaves countryCode null, and an empty
            // ISO stays empty. TextUtils.isEmpty treats both alike, so either falls to the locale
            // country and then to "ZZ". For example, "us" becomes "US".
            countryCode = countryCode!!.uppercase(Locale.getDefault())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode =
                Locale.getDefault().country.uppercase(Locale.getDefault())
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "ZZ"
        }
        return countryCode
    }

    fun getPackageName(context: Context): String {
        return runCatching {
            val info = context.packageManager
                .getPackageInfo(context.packageName, 0)
            info.packageName
        }.getOrElse { e ->
            e.printStackTrace()
            "unknown"
        }
    }

    fun getScreenDensity(context: Context): Float? {
        return getDisplayMetrics(context)?.density
    }

    val fingerprint: String
        get() = Build.FINGERPRINT


    fun getVersionCode(context: Context): String? {
        // Replaced either by the integer versionCode as text (e.g. 42 gives "42") or by "Error"
        // when an Exception is caught.
        var appVersionCode: String? = ""
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            appVersionCode = packageInfo.versionCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            appVersionCode = "Error"
        }
        return appVersionCode
    }

    //检查是否获取root权限
    fun checkRooted(): Int {
        val root = 0
        // Only the two fixed su paths are probed. An Exception from File or exists() returns 0.
        return try {
            val f1 = File("/system/bin/su")
            val f2 = File("/system/xbin/su")
            // Reports 1 when su exists in /system/bin or /system/xbin.
            if (f1.exists() || f2.exists()) 1 else 0
        } catch (ex: Exception) {
            root
        }
    }

    /**
     * 设备编译版本ID
     */
    val buildId: String
        get() = Build.ID

    /**
     * 主板名称
     */
    val board: String
        get() = Build.BOARD

    /**
     * 设备引导加载程序名称
     */
    val bootloader: String
        get() = Build.BOOTLOADER

    /**
     * Read once when the object initialises and exposed as a static field to Java callers, whereas
     * getSdkVersion reads Build on each call.
     */
    @JvmField val SDK_INT = Build.VERSION.SDK_INT

    /**
     * 获取系统版本号
     *
     * @return int
     */
    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    val releaseVersion: String
        /**
         * 获取系统版本名称
         *
         * @return String
         */
        get() = Build.VERSION.RELEASE

    /**
     * 显示名称
     *
     * @return String
     */
    val buildDisplay: String
        get() = Build.DISPLAY

    fun getDisplayMetrics(context: Context): DisplayMetrics? {
        return context.resources.displayMetrics
    }

    /**
     * 获取屏幕宽度
     *
     * @param context ctx
     * @return int
     */
    fun getScreenWidth(context: Context): Int {
        val windowservice = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 31 on (above R), the width is the current window's bounds. On R and below, it
        // is widthPixels of a fresh DisplayMetrics filled from the default display.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            val windowMetrics = windowservice.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            val dm = DisplayMetrics()
            windowservice.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        }
    }

    /**
     * 获取设备厂商名称
     *
     * @return String
     */
    val manufacturer: String
        get() = Build.MANUFACTURER

    /**
     * 设备品牌
     *
     * @return String
     */
    val brand: String
        get() = Build.BRAND

    /**
     * 获取设备型号
     *
     * @return String
     */
    val model: String
        get() = Build.MODEL

    /**
     * 获取设备product名称
     *
     * @return String
     */
    val product: String
        get() = Build.PRODUCT

    /**
     * 设备序列号
     *
     * @return String
     */
    val serial: String
        get() = Build.SERIAL

    /**
     * 获取系统语言
     */
    val displayLanguage: String
        get() = Locale.getDefault().displayLanguage

    /**
     * 获取手机运营商
     *
     * @return String
     */
    fun getSimOperatorName(context: Context): String? {
        return getTelephonyManager(context).simOperatorName
    }

    /**
     * 获取手机mcc+mnc
     *
     * @param context ctx
     * @return String
     */
    fun getSimOperator(context: Context): String? {
        return getTelephonyManager(context).simOperator
    }

    /**
     * 获取ISO标准的国家码
     *
     * @return String
     */
    fun getSimCountryIso(context: Context): String? {
        return getTelephonyManager(context).simCountryIso
    }

    /**
     * Because of the !!, a null context throws NullPointerException, which getSimOperatorName,
     * getSimOperator and getSimCountryIso do not catch.
     */
    fun getTelephonyManager(context: Context?): TelephonyManager {
        return context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
}
