package androidx.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ScreenHost
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.InternalComposeUiApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.velvetix.paintingpuzzle.MainActivity
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.ui.main.MainAction
import com.velvetix.paintingpuzzle.ui.main.MainViewModel
import gameserver.GameServer
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An activity that shows whatever [showOnScreen] hands it. */
class ComposeTestActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { content() }
    }

    companion object {
        /**
         * Static, so it must be set before the activity is built; each showOnScreen call replaces
         * it.
         */
        var content: @Composable () -> Unit = {}
    }
}

private fun frameEvery16ms() {
    // Each frame moves the paused main looper on by 16 ms, about one 60 Hz frame, so delays and
    // animations advance.
    ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}

/** Shows [ui] in a new activity whose frames let the main looper run 16 ms each. */
fun showOnScreen(ui: @Composable () -> Unit): ScreenHost {
    ComposeTestActivity.content = ui
    frameEvery16ms()
    // setup() runs create, start and resume, so the content is composed before the host is taken.
    return ScreenHost.of(Robolectric.buildActivity(ComposeTestActivity::class.java).setup().get())!!
}

/**
 * The game as the start runs it: the stand-in server, then the manifest's launcher activity started by its launch
 * intent; each frame lets the main looper run 16 ms.
 */
class Game(val server: GameServer = GameServer.start()) : AutoCloseable {
    /**
     * The manifest's launcher intent. The !! fails the test when no launcher activity exists.
     */
    val launch = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
    init {
        // Initialisers run in declaration order, so frames are set up before the activity below is
        // built.
        frameEvery16ms()
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    val activity: MainActivity get() = controller.get()
    val screen = ScreenHost.of(activity)!!

    /**
     * Closes the screen, so that its effects stop collecting the app's shared flows (the process would end on a
     * device; the next test's login would wait on them), and the server.
     */
    @OptIn(InternalComposeUiApi::class)
    override fun close() {
        // A destroyed activity's scene is not closed again.
        if (!activity.isDestroyed) screen.scene.close()
        // Idling runs the tasks that closing queued before the server stops.
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
    }

    fun shows(text: String) = text in screen.texts()

    /** Frames until [done]; the server and downloads get real time between frames. */
    fun until(done: () -> Boolean) {
        // Up to 2000 frames, each with a 5 ms sleep: at least 10 s of real time and 32 s of looper
        // time before failing.
        repeat(2000) {
            screen.frame()
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out on ${screen.texts()}")
    }

    fun until(text: String) = until { shows(text) }

    /** Agrees to the privacy reminder; the login lands on home, whose refresh then fetches every level pack. */
    fun home() = apply {
        until("Agree and continue")
        screen.tap("Agree and continue")
        until("PLAY")
        loaded()
    }

    private fun loaded() = until {
        // Loaded means home's initial load has ended, level packs 1 to 3 have their files, and
        // PLAY shows.
        !model<MainViewModel>().uiState.value.initLoading && (1..3).all { ResourcePaths.INSTANCE.hasFiles(it) } && shows("PLAY")
    }

    /** Home loads the level list again, as each login does. */
    fun refresh() {
        model<MainViewModel>().onEvent(MainAction.RefreshMain.INSTANCE)
        loaded()
    }

    /** The server counts [levels] as played to the end, as the game's completion call does. */
    fun finish(vararg levels: Int) = levels.forEach { lid ->
        var done = false
        // A throwaway view model sends the request. done is set only on success, so a failed call
        // makes until time out.
        object : BaseViewModel() {}.launch({ api, body, p -> api.chapterReward(body, p).apiResult().data }, { levelParams(lid) }, onSuccess = { done = true })
        until { done }
    }

    /** Whether the game screen (its n/4 progress) shows. */
    fun inGame() = screen.texts().any { it.endsWith("/4") }

    /** Taps the home screen's menu button over the label [text]. */
    fun menu(text: String) = screen.bounds(text)!!.let { screen.tap(it.center.x, it.top - 20) }

    /** Opens [uri] in the running game, as a tapped link does. */
    fun link(uri: String) {
        // newIntent hands the link to the running activity instead of starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /** The activity's view model of type [T] (the home screen's and its dialogs' own). */
    inline fun <reified T : ViewModel> model() = ViewModelProvider.create(activity)[T::class]

    /** The view model of [type] held for a navigation destination (as the game screen's). */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> routeModel(type: KClass<T>): T {
        // Navigation keeps each destination's view models in the private viewModelStores map of
        // NavControllerViewModel. single() fails unless exactly one of them is a T.
        val all = { store: ViewModelStore -> store.keys().mapNotNull { store[it] } }
        val nav = all(activity.viewModelStore).single { it.javaClass.simpleName == "NavControllerViewModel" }
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
        return stores.values.flatMap(all).filterIsInstance(type.java).single()
    }
}

/** One spin of the lucky wheel at the server, as the wheel's GO sends it; the prize reaches the assets. */
fun spinTheWheel() = object : BaseViewModel() {}.launch(request = { api, body, p -> api.luckyDraw(body, p).apiResult().data },
    requestBody = { taskParams(0) }, onSuccess = { AppStateStore.updateAssets(it.assetsVO) })

/** Whether the last toast is the one a request that cannot reach the server shows. */
fun networkErrorShown() = ShadowToast.getTextOfLatestToast() == App.instance.getString(R.string.common_network_anomaly)
