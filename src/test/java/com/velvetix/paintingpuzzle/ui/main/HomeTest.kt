package com.velvetix.paintingpuzzle.ui.main

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ScreenHost
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.core.AppEventBus
import androidx.core.DownloadManager
import androidx.core.EventBus
import androidx.core.ProgressStore
import androidx.core.PuzzleFiles
import androidx.core.ResourcePaths
import androidx.core.ol0
import androidx.core.wk2
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import coil.ImageLoader
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.base.compose.navigation.animation.AnimatedNavHost
import com.velvetix.paintingpuzzle.base.compose.navigation.animation.animatedComposable
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.GlobalState
import com.velvetix.paintingpuzzle.global.UiEvent
import gameserver.GameServer
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Launch screen, home screen, level download and the Play gate, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {
    /**
     * MainNavHost's launch, home and game routes with their real bodies, and its shop events; the game route only
     * keeps its argument, the shop route is empty.
     */
    class HomeActivity : ComponentActivity() {
        lateinit var nav: NavHostController
        var game: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            AppEventBus.subscribers().register(this)
            val model = ViewModelProvider.create(this)[MainViewModel::class]
            setContent {
                wk2.a {
                    nav = rememberNavController()
                    AnimatedNavHost(nav, "launchedScreen") {
                        animatedComposable("launchedScreen") { BackToMainContent(nav)(this, it) }
                        animatedComposable("mainScreen") { ActivatingScreenContent(model, nav)(this, it) }
                        animatedComposable("GamePageScreen/{chapterInfo}", listOf(navArgument("chapterInfo") { type = NavType.StringType })) {
                            game = it.arguments?.getString("chapterInfo")
                        }
                        animatedComposable("shopScreen") {}
                    }
                    LaunchedEffect(Unit) { ShopNavigationRoutine(GlobalState.instance, nav)() }
                }
            }
        }
    }

    private val server = GameServer.start()
    private lateinit var activity: HomeActivity
    private lateinit var screen: ScreenHost
    private val model get() = ViewModelProvider.create(activity)[MainViewModel::class]
    private val stamina get() = EventBus.b().observePhysicalState().value.curNum

    @Before
    fun open() {
        ScreenHost.advance = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // The privacy policy was agreed to in an earlier run.
        ProgressStore.INSTANCE.privacyPolicyState = true
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        screen = ScreenHost.of(activity)!!
    }

    @After
    fun stop() = server.close()

    /** Frames until [done]; downloads and HTTP get real time between frames. */
    private fun until(done: () -> Boolean) {
        repeat(2000) {
            screen.frame()
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out on ${screen.texts()}")
    }

    private fun login() {
        AppEventBus.publish(UiEvent.EventOne)
        until { activity.nav.currentDestination?.route == "mainScreen" }
    }

    /** The level list as a login's refresh loads it; every pack is then fetched. */
    private fun refresh() {
        model.onEvent(MainAction.RefreshMain.INSTANCE)
        until { !model.uiState.value.initLoading && (1..3).all { ResourcePaths.INSTANCE.hasFiles(it) } && "PLAY" in screen.texts() }
    }

    @Test
    fun theLaunchScreenGoesHomeOnTheLoginSignal() {
        repeat(120) { screen.frame() }
        assertEquals("launchedScreen", activity.nav.currentDestination?.route)
        login()
        // The launch screen left the stack: back does not return to it.
        assertNull(activity.nav.previousBackStackEntry)
    }

    @Test
    fun homeShowsTheLevelPictureAndTheAssets() {
        login()
        refresh()
        assertTrue(screen.texts().containsAll(listOf("LEVEL.1", "200", "20", "10")))
        until { ImageLoader.cached("${server.baseUrl}img/main1.png") != null }
    }

    @Test
    fun playFetchesAMissingPackThenOpensTheLevel() {
        login()
        refresh()
        val level = model.uiState.value.puzzleInfo
        ResourcePaths.INSTANCE.clearDir(1)
        assertFalse(PuzzleFiles.isDownloaded(level))
        val progress = CopyOnWriteArrayList<DownloadManager.DownloadInfo>()
        val watch = CoroutineScope(Dispatchers.Unconfined).apply { launch { DownloadManager.progressFlow.collect { progress += it } } }

        screen.tap("PLAY")
        until { PuzzleFiles.isDownloaded(level) && "PLAY" in screen.texts() }
        watch.cancel()
        assertTrue(File(ProgressStore.INSTANCE.getPath(1), "story.json").exists())
        assertEquals(DownloadManager.DownloadState.Completed, progress.last().state)
        assertNull(activity.game)
        assertEquals(0, server.calls.count { it.first == "game/start" })

        screen.tap("PLAY")
        until { activity.game != null }
        assertEquals(level, ol0().c(activity.game, PuzzleInfo::class.java))
        until { stamina == 7 }
    }

    @Test
    fun tooLittleStaminaShowsTheLackOfLifeDialogWhoseBuyNowOpensTheShop() {
        login()
        refresh()
        repeat(3) {
            var started = false
            model.loadAppInfo { started = true }
            until { started }
        }
        until { stamina == 1 }
        screen.tap("PLAY")
        until { activity.getString(R.string.lack_of_life) in screen.texts() }
        assertNull(activity.game)
        assertEquals(3, server.calls.count { it.first == "game/start" })
        // Buy now closes the dialog and opens the shop.
        screen.tap(activity.getString(R.string.buy_now))
        until { activity.nav.currentDestination?.route == "shopScreen" }
        assertFalse(EventBus.b().observeDialogState().value.lackOfLife)
    }

    @Test
    fun pastTheLastLevelPlayShowsTheTipsDialog() {
        login()
        val client = object : BaseViewModel() {}
        for (lid in 1..3) {
            var done = false
            client.launch({ api, body, p -> api.v(body, p).apiResult().data }, { a(lid) }, success = { done = true })
            until { done }
        }
        refresh()
        assertTrue(model.uiState.value.isMaxLevel)
        val tips = activity.getString(R.string.no_more_puzzle)
        assertFalse(tips in screen.texts())
        screen.tap("PLAY")
        until { tips in screen.texts() }
    }
}
