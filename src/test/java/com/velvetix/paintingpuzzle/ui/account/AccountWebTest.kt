/*
 * Checks the account dialog's Google sign-in, the activation dialog with an AdvancedViewModel, and
 * the deep links handled on home, each against its own GameServer. show logs the device in on a
 * blank activity first, and only then sets the composable under test, so the dialogs start with a
 * known user id. Buttons without text are found through reflection on ScreenHost's semantics
 * owners, which also serve to count open dialogs. The google.account system property decides how a
 * sign-in ends; it is cleared after each test, together with closing the server.
 */
package com.velvetix.paintingpuzzle.ui.account

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ScreenHost
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.EventBus
import androidx.core.AppStateStore
import androidx.core.Game
import androidx.core.networkErrorShown
import androidx.core.spinTheWheel
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.advanced.ActivatingAdvancedDialog
import com.velvetix.paintingpuzzle.ui.advanced.AdvancedAction
import com.velvetix.paintingpuzzle.ui.advanced.AdvancedViewModel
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Google sign-in on the account dialog, the activation dialog and the deep links, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountWebTest {
    private val server = GameServer.start()
    private val global = MGlobalViewModel()
    private lateinit var screen: ScreenHost

    @After
    fun stop() {
        // Cleared so the next test does not sign in with the account set in
        // googleSignInCancelsOrStoresTheAccount.
        System.clearProperty("google.account")
        server.close()
    }

    /**
     * Draws up to 500 frames with a 10 ms sleep after each. On failure it lists the texts on
     * screen.
     */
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
        // An empty composition comes first, so the screen can be created and framed while the
        // login runs, before the content under test exists.
        activity.setContent {}
        screen = ScreenHost.of(activity)!!
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        // web/gift follows the login, so by the time it appears the user id the dialogs show is
        // known.
        until { server.calls.any { it.first == "web/gift" } }
        activity.setContent(content)
        repeat(2) { screen.frame() }
    }

    /** The screen's semantics owners: the main content's, then one a dialog. */
    @Suppress("UNCHECKED_CAST")
    private fun owners() = ScreenHost::class.java.getDeclaredField("semanticsOwners").apply { isAccessible = true }.get(screen) as Set<SemanticsOwner>

    /**
     * Collects the bounds of every unmerged node with a click action, across the main content and
     * any dialog, so buttons can be found by position.
     */
    private fun clickables(): List<Rect> =
        owners().flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }.filter { SemanticsActions.OnClick in it.config }.map { it.boundsInRoot }

    @Test
    fun googleSignInCancelsOrStoresTheAccount() {
        show { AccountDialog(onDismiss = {}) }
        // The Google button is taken to be the first clickable whose top lies at or below the
        // bottom of the UID line.
        val uid = screen.bounds("UID:1001")!!
        val google = clickables().first { it.top >= uid.bottom }.center

        screen.tap(google.x, google.y)
        until { ShadowToast.getTextOfLatestToast() == "Login cancelled" }
        // Without an account property the sign-in is cancelled, and no user/account call goes out.
        assertFalse(server.calls.any { it.first == "user/account" })

        // With an account set, the sign-in succeeds: the nickname shows and the UID stays 1001.
        System.setProperty("google.account", "g-77|Ann|ann@mail.test|")
        screen.tap(google.x, google.y)
        until { "Nickname: Ann" in screen.texts() }
        assertTrue(AppStateStore.loggedIn.value)
        assertEquals("UID:1001", screen.texts().first { it.startsWith("UID") })
        // The account is posted, and the login that follows (AuthDevice) authorises again.
        until { server.calls.count { it.first == "user/auth" } == 2 }
    }

    @Test
    fun activationShowsTheStepsAndGoesToTheLuckyDraw() {
        val routes = mutableListOf<String>()
        val model = AdvancedViewModel()
        // Both callbacks append to routes, so the list records every route or URL the dialog asks
        // for.
        show { ActivatingAdvancedDialog(navigateToRoute = { routes += it }, openWebUrl = { routes += it }, onDismiss = {}, viewModel = model) }
        until { "Step 1: Spin the lucky draw (0/3)" in screen.texts() }
        // At 0 of 3 spins, the activate button is not offered yet.
        assertFalse("Activate now" in screen.texts())
        screen.tap("Go")
        assertEquals(listOf("luckyDrawScreen"), routes)
        // Asked again with the server gone, the loading ends with the failure.
        server.close()
        // Against the closed server the activation request fails. The network error must show, and
        // isLoading must return to false.
        model.handleAction(AdvancedAction.ActivationAction)
        until { networkErrorShown() }
        assertFalse(model.state.value.isLoading)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun deepLinksReachTheirScreens() = Game(server).home().use { game ->
        screen = game.screen
        fun calls(path: String) = server.calls.count { it.first == path }
        // The main content has one owner, so each extra owner is one open dialog.
        fun dialogs() = owners().size - 1
        fun link(uri: String, text: String) {
            game.link(uri)
            until { text in screen.texts() }
        }
        // Three spins unlock the web gift; the webf link fetches it again.
        repeat(3) { spinTheWheel() }
        // Three spins make three lucky/draw calls. The webf link then calls web/gift again, which
        // turns webGiftActivated on.
        until { calls("lucky/draw") == 3 }
        val gifts = calls("web/gift")
        game.link("paintingpuzzle://webf")
        until { calls("web/gift") > gifts && AppStateStore.webGiftActivated.value }
        // Home's gift (at the right, under the assets) opens the web page; the bare link closes it.
        fun openWebPage() {
            // These are fixed coordinates of home's gift button under the w411dp-h891dp
            // configuration.
            screen.tap(383f, 117f)
            until { dialogs() == 1 }
        }
        openWebPage()
        // The bare scheme, with no path, closes the page and opens nothing.
        game.link("paintingpuzzle://")
        until { dialogs() == 0 }
        // A link from the page closes it and opens its screen.
        openWebPage()
        // The spin link replaces the page with the wheel, which shows (3/5), so one dialog is
        // still open.
        link("paintingpuzzle://spin", "(3/5)")
        assertEquals(1, dialogs())
        screen.back()
        // back closes each screen before the next link. login opens the account dialog (UID:1001),
        // and task opens the task list with the spin task done.
        link("paintingpuzzle://login", "UID:1001")
        screen.back()
        link("paintingpuzzle://task", "Spin the lucky wheel(1/1)")
    }
}
