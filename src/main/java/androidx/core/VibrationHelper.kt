/*
 * Plays a short haptic tick, choosing the vibration API by Android version. The enabled flag gates
 * everything: vibrate() returns at once when it is off, otherwise it fetches and caches the system
 * vibration service on first use and sends a 15 ms one-shot.
 */
package androidx.core

import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import com.velvetix.paintingpuzzle.app.App

object VibrationHelper {
    private var vibratorManager: VibratorManager? = null
    private var vibrator: Vibrator? = null

    private var enabled: Boolean = true

    /**
     * Loads the stored setting, then fetches the service early if vibration is on.
     */
    fun updateEnabled() {
        enabled = ProgressStore.INSTANCE.settingVibrator
        initVibrator()
    }

    /**
     * Fetches each service at most once; a cached service stays cached after vibration is
     * disabled.
     */
    fun initVibrator() {
        if (enabled) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    if (vibratorManager == null) {
                        vibratorManager = App.Companion.getContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    }
                }
                else -> {
                    if (vibrator == null) {
                        vibrator = App.Companion.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                }
            }
        }

    }

    fun vibrate() {
        if (enabled.not()) {
            return
        }
        initVibrator()
        when {
            // On S and later only vibratorManager is ever set, so vibrator stays null there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                vibratorManager?.vibrate(
                    CombinedVibration.createParallel(
                        VibrationEffect.createOneShot(
                            15L, 1
                        )
                    )
                )
            }
            // Amplitude 1 is the weakest in the 1–255 range.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        15L, 1
                    )
                )
            }
            else -> {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(15L)
            }
        }
    }

    //set vibration status by setting
    fun setEnabled(enabled: Boolean) {
        // Fetches no service here; vibrate() fetches one when needed.
        this.enabled = enabled
    }
}

