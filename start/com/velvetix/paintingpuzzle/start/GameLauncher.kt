// Stands in for the device: starts the game the way Android would (the Application, then the
// manifest's launcher activity) against the stand-in game server on 127.0.0.1, writes the screen as
// PNG files and drives it with input lines, printing after each step the texts on screen, the toasts
// shown, the pages the game opens outside itself, and that the game closed when it finishes.
package com.velvetix.paintingpuzzle.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.ScreenHost
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** A phone-shaped portrait screen, 360 x 780 dp. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class GameLauncher {
    @Test
    fun run() {
        GameServer.start().use { server ->
            println("stand-in game server at ${server.baseUrl}")
            // Each frame moves the main looper on 16 ms, about 60 frames a second.
            ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            val app = RuntimeEnvironment.getApplication()
            // The manifest's launcher activity, as a phone would start it; the !! fails when none
            // is declared.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(activityClass, launch).setup()
            val screen = ScreenHost.of(controller.get())!!
            val shots = File(System.getProperty("game.shots", "shots"))
            // 30 frames, about 480 ms, for the first layout and entry animations.
            repeat(30) { screen.frame() }
            show(screen, shots, "start")
            report(app)

            // Input comes from the file named by game.input, otherwise from standard input.
            val input = System.getProperty("game.input")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
            for (line in input.lineSequence()) {
                val words = line.trim().split(Regex("\\s+"))
                // Words that are not numbers are dropped; a command with too few numbers fails on
                // n[i].
                val n = words.drop(1).mapNotNull { it.toFloatOrNull() }
                when (words[0]) {
                    "tap" -> screen.tap(n[0], n[1])
                    "drag" -> screen.drag(n[0], n[1], n[2], n[3])
                    "back" -> screen.back()
                    "wait" -> repeat((n[0] / 16).toInt().coerceAtLeast(1)) { screen.frame() }
                    "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(words[1])))
                    "shot" -> { screen.screenshot(File(shots, "${words[1]}.png")); continue }
                    "quit" -> break
                    "" -> continue
                    else -> { println("? tap X Y | drag X1 Y1 X2 Y2 | back | wait MS | link URI | shot NAME | quit"); continue }
                }
                screen.frame()
                show(screen, shots, "screen")
                report(app)
                // Stops reading input once the activity is finishing.
                if (controller.get().isFinishing) { println("--- the game has closed"); break }
            }
        }
    }

    private fun show(screen: ScreenHost, shots: File, name: String) {
        screen.screenshot(File(shots, "$name.png"))
        println("--- screen ${screen.width}x${screen.height}, ${File(shots, "$name.png")}")
        screen.texts().forEach { println("  $it") }
    }

    /**
     * How many toasts are already printed, so each is printed once.
     */
    private var toasts = 0

    /** What a phone shows beside the screen: new toasts, and the pages or stores that the game opens. */
    private fun report(app: Application) {
        val shown = shadowOf(app).shownToasts
        // The toast's text is read from its shadow's field by reflection.
        shown.drop(toasts).forEach { println("  toast: ${ReflectionHelpers.getField<String>(Shadow.extract(it), "text")}") }
        toasts = shown.size
        // Drains every started intent; only those for other packages are printed, as pages the
        // game opens.
        generateSequence { shadowOf(app).nextStartedActivity }.filter { it.`package` != app.packageName }
            .forEach { println("  opens: ${it.action} ${it.data}" + (it.`package`?.let { p -> " ($p)" } ?: "")) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(GameLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 0 when the run passed, 1 otherwise.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
