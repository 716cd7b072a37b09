/*
 * Hosts an empty BaseActivity and checks the dialogs that appear over it when the login answer,
 * the stored counters or posted UiEvents call for them. start stores the consent as given, sets
 * ScreenHost to move the main looper 16 ms per frame, builds the activity and draws three frames.
 * Every wait goes through until, which draws frames and matches text on screen. Buttons without
 * text of their own are tapped at fixed coordinates. The last test instead runs the launcher
 * activity through Game, to reach the device check and the network callback.
 */
package com.velvetix.paintingpuzzle.global

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.os.Looper
import androidx.activity.compose.ScreenHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.InternalComposeUiApi
import androidx.core.EventBus
import androidx.core.Game
import androidx.core.NetworkMonitor
import androidx.core.ProgressStore
import androidx.core.Congratulation
import com.velvetix.paintingpuzzle.MainActivity
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.base.activity.BaseActivity
import gameserver.GameServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The global dialogs that AppRoot shows around every activity, brought up through the bus and MGlobalViewModel. */
@RunWith(RobolectricTestRunner::class)
class GlobalDialogsTest {
    /**
     * Draws nothing itself, so every text the tests find comes from what BaseActivity puts around
     * its content.
     */
    class Host : BaseActivity() {
        @Composable
        override fun renderContent() {}
    }

    private val server = GameServer.start()
    private val store = ProgressStore.INSTANCE
    private lateinit var screen: ScreenHost

    @After
    fun stop() = server.close()

    private fun start() {
        // Stored as accepted before the activity is built; this is the same flag the launcher's
        // consent step sets.
        store.setPrivacyPolicyState(true)
        // Each frame moves the paused main looper ahead by 16 ms, so timers and animations advance
        // with the frames the tests draw.
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        screen = ScreenHost.of(Robolectric.buildActivity(Host::class.java).setup().get())!!
        repeat(3) { screen.frame() }
    }

    /**
     * Matches substrings, so short text such as "5 s" is found inside a longer line.
     */
    private fun shows(text: String) = screen.texts().any { text in it }

    /**
     * Waits up to 300 frames for text to appear, or to disappear when present is false. On timeout
     * it saves a screenshot and lists the screen's texts in the failure.
     */
    private fun until(text: String, present: Boolean = true) {
        repeat(300) {
            screen.frame()
            if (shows(text) == present) return
            Thread.sleep(10)
        }
        screen.screenshot(File("target/global-timeout.png"))
        fail("timed out waiting for '$text' ${if (present) "to show" else "to go"}: ${screen.texts()}")
    }

    private fun login() = EventBus.post(UiEvent.AuthDevice.INSTANCE)

    @Test
    fun anUpdateOfferFromTheLoginClosesUnlessForced() {
        start()
        // A plain update offer closes with the top-left tap. A forced one ignores back, and its
        // button opens the server's web/page.html.
        server.nextLogin(hasUpdate = true)
        login()
        until("A new version is available")
        screen.tap(32f, 42f)
        until("A new version is available", present = false)
        server.nextLogin(hasUpdate = true, force = true)
        login()
        until("A new version is available")
        // Back leaves a forced offer in place: its text is still shown right after.
        screen.back()
        assertTrue(shows("A new version is available"))
        screen.tap(screen.width / 2f, 440f)
        assertEquals(server.baseUrl + "web/page.html", shadowOf(App.instance).nextStartedActivity.dataString)
    }

    @Test
    fun theFifthAppOpenAsksForARatingThatOpensTheStore() {
        // App.onCreate counted this open; this is the fifth.
        assertEquals(1, store.appOpenNum)
        // App.onCreate already counted one open, so setting 5 makes this start the fifth open, the
        // one that brings up the rating dialog.
        store.setAppOpenNum(5)
        start()
        login()
        until("Please give us five stars")
        screen.tap(screen.width / 2f, 440f)
        until("Please give us five stars", present = false)
        assertTrue(store.ringBarShow)
        assertTrue(shadowOf(App.instance).nextStartedActivity.dataString!!.startsWith("market://details?id="))
    }

    @Test
    fun postedDialogsShowAndClose() {
        start()
        EventBus.post(UiEvent.LackOfLifeDialog(true))
        until("Not enough stamina")
        screen.back()
        until("Not enough stamina", present = false)
        // A Congratulation with 30 shows as "+30", and back closes it just like the stamina
        // dialog.
        EventBus.post(UiEvent.ShowCongratulation(Congratulation(2, 30, true)))
        until("+30")
        screen.back()
        until("+30", present = false)
    }

    @Test
    fun aFailedLoginOffersARetry() {
        start()
        // An error code with a message shows that message beside the device-verification line. The
        // button at y 310 retries the login.
        server.nextLogin(code = 7, message = "Try later")
        login()
        until("Try later")
        assertTrue(shows("This device could not be verified."))
        screen.tap(screen.width / 2f, 310f)
        until("Try later", present = false)
        // The dialog goes as the retry starts; the token comes with its answer.
        repeat(300) { if (store.userToken == null) { screen.frame(); Thread.sleep(10) } }
        assertTrue(store.userToken != null)
    }

    @Test
    @OptIn(InternalComposeUiApi::class)
    fun theDeviceCheckAndTheVpnListenerShowTheCheckFailure() {
        // Robolectric's build (the same on Arm and x86 hosts) names no emulator; this one runs on emulator hardware.
        ShadowBuild.setHardware("ranchu")
        // A new process: no network callback registered yet.
        NetworkMonitor.connectivityManager = null
        // Game builds the launcher activity on this server. With the emulator hardware set above,
        // the device check shows its failure and counts down.
        Game(server).use { game ->
            screen = game.screen
            until("The game cannot run on a virtual device.")
            // It counts down to the exit.
            until("5 s")
            // A link change reaches the listener that MainActivity registered: only a proxy (or a VPN) counts.
            val manager = App.instance.getSystemService(ConnectivityManager::class.java)!!
            // There is exactly one registered callback, the one MainActivity added. Calling it
            // directly simulates a link change.
            val callback = shadowOf(manager).networkCallbacks.single()
            callback.onLinkPropertiesChanged(manager.activeNetwork!!, LinkProperties())
            repeat(3) { screen.frame() }
            assertFalse(shows("VPN"))
            // The empty LinkProperties above raised nothing, so only the proxy host property
            // triggers the VPN message. The finally block clears it, so later code sees no proxy.
            System.setProperty("http.proxyHost", "127.0.0.1")
            try {
                callback.onLinkPropertiesChanged(manager.activeNetwork!!, LinkProperties())
            } finally {
                System.clearProperty("http.proxyHost")
            }
            until("Please turn off your VPN")
            // Once this activity is gone, the next one registers its own callback.
            game.controller.pause().stop().destroy()
            assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
            val next = Robolectric.buildActivity(MainActivity::class.java, game.launch).setup()
            try {
                // Idles the looper up to 300 times, until the new activity registers its callback.
                // Exactly one callback must then exist.
                repeat(300) { if (shadowOf(manager).networkCallbacks.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
                assertEquals(1, shadowOf(manager).networkCallbacks.size)
            } finally {
                // This activity was built outside game, so its scene is closed here.
                ScreenHost.of(next.get())!!.scene.close()
            }
        }
    }
}
