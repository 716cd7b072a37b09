package com.velvetix.paintingpuzzle.ui.account

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ScreenHost
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.AppEventBus
import androidx.core.gs2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velvetix.paintingpuzzle.global.GlobalState
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.advanced.ActivatingAdvancedDialog
import com.velvetix.paintingpuzzle.ui.main.DeepLinkListenerJob
import gameserver.GameServer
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
import org.robolectric.shadows.ShadowToast

/** Google sign-in on the account dialog, the activation dialog and the deep links, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountWebTest {
    private val server = GameServer.start()
    private val global = MGlobalViewModel()
    private lateinit var screen: ScreenHost

    @After
    fun stop() {
        System.clearProperty("google.account")
        server.close()
    }

    private fun until(done: () -> Boolean) {
        repeat(500) {
            screen.frame()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out: ${screen.texts()}")
    }

    private fun show(content: @Composable () -> Unit) {
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {}
        screen = ScreenHost.of(activity)!!
        AppEventBus.post(UiEvent.EventOne)
        until { server.calls.any { it.first == "web/gift" } }
        activity.setContent(content)
        repeat(2) { screen.frame() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun clickables(): List<Rect> =
        (ScreenHost::class.java.getDeclaredField("semanticsOwners").apply { isAccessible = true }.get(screen) as Set<SemanticsOwner>)
            .flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }.filter { SemanticsActions.OnClick in it.config }.map { it.boundsInRoot }

    @Test
    fun googleSignInCancelsOrStoresTheAccount() {
        show { AccountDialog(onDismiss = {}) }
        val uid = screen.bounds("UID:1001")!!
        val google = clickables().first { it.top >= uid.bottom }.center

        screen.tap(google.x, google.y)
        until { ShadowToast.getTextOfLatestToast() == "Login cancelled" }
        assertFalse(server.calls.any { it.first == "user/account" })

        System.setProperty("google.account", "g-77|Ann|ann@mail.test|")
        screen.tap(google.x, google.y)
        until { "Nickname: Ann" in screen.texts() }
        assertTrue(gs2.o().value)
        assertEquals("UID:1001", screen.texts().first { it.startsWith("UID") })
        // The account is posted, and the login that follows (EventOne) authorises again.
        until { server.calls.count { it.first == "user/auth" } == 2 }
    }

    @Test
    fun activationShowsTheStepsAndGoesToTheLuckyDraw() {
        val routes = mutableListOf<String>()
        show { ActivatingAdvancedDialog(navigateToRoute = { routes += it }, openWebUrl = { routes += it }, page = {}) }
        until { "Step 1: Spin the lucky draw (0/3)" in screen.texts() }
        assertFalse("Activate now" in screen.texts())
        screen.tap("Go")
        assertEquals(listOf("luckyDrawScreen"), routes)
    }

    @Test
    fun deepLinksReachTheirRoutes() {
        lateinit var nav: NavHostController
        show {
            nav = rememberNavController()
            NavHost(nav, "mainScreen") {
                listOf("mainScreen", "luckyDrawScreen", "accountScreen", "taskScreen", "WebViewPage/{webUrl}").forEach { route ->
                    composable(route) { Text(route) }
                }
            }
            LaunchedEffect(Unit) { DeepLinkListenerJob(GlobalState.instance, nav).listen() }
        }
        fun link(uri: String, route: String?) {
            nav.navigate("WebViewPage/page")
            screen.frame()
            GlobalState.instance.dropOldestFlow.tryEmit(Uri.parse(uri))
            until { nav.currentBackStackEntry?.destination?.route == route }
            // The web page the link came from is closed.
            assertFalse(nav.currentBackStack.value.any { it.destination.route?.startsWith("WebViewPage") == true })
        }
        link("paintingpuzzle://spin", "luckyDrawScreen")
        link("paintingpuzzle://login", "accountScreen")
        link("paintingpuzzle://task", "taskScreen")
        nav.popBackStack("mainScreen", false)
        link("paintingpuzzle://", "mainScreen")

        val gifts = server.calls.count { it.first == "web/gift" }
        GlobalState.instance.dropOldestFlow.tryEmit(Uri.parse("paintingpuzzle://webf"))
        until { server.calls.count { it.first == "web/gift" } > gifts }
    }
}
