package com.velvetix.paintingpuzzle

import android.os.Looper
import androidx.activity.compose.ScreenHost
import gameserver.GameServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's launcher activity logs in to the stand-in server and lands on the home screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnHomeScreen() = GameServer.start().use { server ->
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className == MainActivity::class.java.name)
        val screen = ScreenHost.of(Robolectric.buildActivity(MainActivity::class.java, launch).setup().get())!!
        repeat(300) { if ("Agree and continue" !in screen.texts()) screen.frame() }
        screen.tap("Agree and continue")
        repeat(300) { if ("PLAY" !in screen.texts()) screen.frame() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("PLAY", "LEVEL.1", "200")))
        repeat(300) { if (coil.ImageLoader.cached("${server.baseUrl}img/main1.png") == null) screen.frame() }
        assertTrue(coil.ImageLoader.cached("${server.baseUrl}img/main1.png") != null)
    }
}
