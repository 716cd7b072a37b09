/*
 * Builds the app's navigation graph and feeds app-wide events into it. MainPage gets the view
 * models, refreshes them on each login-count emission, creates the turntable Animatable and hands
 * everything to MainNavHost. MainNavHost registers three fading full-screen routes and a set of
 * dialog routes, then forwards the global navigate, pop, shop and deep-link streams to its
 * controller and picks the music mode from the current route. LuckyDrawRotateEvent drives the same
 * Animatable that the lucky draw route receives: it spins to the reward slot, announces the
 * reward, resets the draw and folds the angle back below 360.
 */
package com.velvetix.paintingpuzzle.ui.main

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.core.Congratulation
import androidx.core.EventBus
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.velvetix.paintingpuzzle.base.compose.navigation.animation.AnimatedNavHost
import com.velvetix.paintingpuzzle.base.compose.navigation.animation.animatedComposable
import com.velvetix.paintingpuzzle.base.compose.navigation.composableScreen
import com.velvetix.paintingpuzzle.global.GlobalState
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.lucky.LuckyAction
import com.velvetix.paintingpuzzle.ui.lucky.LuckyDrawViewModel
import com.velvetix.paintingpuzzle.ui.signin.SignInViewModel
import com.velvetix.paintingpuzzle.ui.task.TaskViewModel
import com.velvetix.paintingpuzzle.ui.treasure.TreasureViewModel
import com.velvetix.paintingpuzzle.utils.SoundPoolUtils
import kotlinx.coroutines.launch

/**
 * Hosts every destination on one controller; the defaulted navController and context are what the
 * lucky draw, settings and advanced routes receive.
 */
@Composable
fun MainNavHost(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    treasureViewModel: TreasureViewModel,
    luckyDrawViewModel: LuckyDrawViewModel,
    mainViewModel: MainViewModel,
    rotateAnimation: Animatable<Float, AnimationVector1D>,
) {
    // Read as State so the game route sees the current back stack entry, including its chapterInfo
    // argument.
    val navBackStackEntry = navController.currentBackStackEntryAsState()

    // Start destination is "launchedScreen"; all route strings below must match those used by the
    // global navigate events.
    AnimatedNavHost(navController, "launchedScreen") {
        animatedComposable(
            "launchedScreen",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            LaunchedScreenContent(navController)(this, it)
        }

        animatedComposable(
            "mainScreen",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            MainScreenContent(mainViewModel, navController)(this, it)
        }

        animatedComposable(
            "GamePageScreen/{chapterInfo}",
            arguments = listOf(navArgument("chapterInfo") { type = NavType.StringType }),
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            GameRouteComposable(navBackStackEntry, navController, mainViewModel).content(this, it)
        }

        // Dialog routes turn off the platform default width and system-window fitting so the
        // dialog content can size itself to the whole screen.
        composableScreen(
            "settingScreen/{isGamePage}",
            arguments = listOf(navArgument("isGamePage") { type = NavType.BoolType }),
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            SettingRouteComposable(navController)(it)
        }

        composableScreen(
            "accountScreen",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            AccountRouteComposable(navController)(it)
        }

        composableScreen(
            "luckyDrawScreen",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            LuckyDrawRouteComposable(luckyDrawViewModel, rotateAnimation, navController)(it)
        }

        composableScreen(
            "shopScreen",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            ShopRouteComposable(navController)(it)
        }

        composableScreen(
            "taskScreen",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            TaskRouteComposable(navController)(it)
        }

        composableScreen(
            "signInScreen",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            SignInRouteComposable(navController)(it)
        }

        composableScreen(
            "treasureScreen",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            TreasureRouteComposable(treasureViewModel, navController)(it)
        }

        composableScreen(
            "activatingAdvanced",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            AdvancedScreenContent(navController, context)(it)
        }

        // webUrl has no navArgument entry, so Navigation treats it as a String argument.
        composableScreen(
            "WebViewPage/{webUrl}",
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            WebViewPageContent(navController)(it)
        }
    }

    // These collectors are started once for the lifetime of this composition, so global navigate
    // and pop events, shop events and deep links go to this controller only while it is on screen.
    LaunchedEffect(Unit) {
        val globalState = GlobalState.instance
        launch {
            globalState.navigateEvents.collect { route -> navController.navigate(route) }
        }
        launch {
            globalState.popBackEvents.collect { navController.popBackStack() }
        }
        launch { ShopNavigationRoutine(globalState, navController)() }
        launch { DeepLinkListenerJob(globalState, navController).listen() }
    }

    // Switch the background music whenever the destination changes
    LaunchedEffect(navController.currentBackStackEntryAsState().value) {
        when {
            // Substring match, so "GamePageScreen/{chapterInfo}" gives mode 2; opening
            // "settingScreen/{isGamePage}" over the game makes it the current destination and
            // switches to mode 1.
            navController.isOnRoute("GamePageScreen") -> SoundPoolUtils.instance.setMusicMode(2)
            else -> SoundPoolUtils.instance.setMusicMode(1)
        }
    }
}

/**
 * Substring test on the route pattern, not the filled-in path; a null destination or route gives
 * false.
 */
fun NavHostController.isOnRoute(route: String): Boolean =
    currentDestination?.route?.contains(route) ?: false

/**
 * Hilt view models are scoped to the hosting owner, so the instances passed here are the ones the
 * routes and the refresh collector share.
 */
@Composable
fun MainPage(
    treasureVM: TreasureViewModel = hiltViewModel(),
    taskVM: TaskViewModel = hiltViewModel(),
    luckyDrawVM: LuckyDrawViewModel = hiltViewModel(),
    signInVM: SignInViewModel = hiltViewModel(),
    mainVM: MainViewModel = hiltViewModel()
) {
    // Each login (loginCountFlow carries the login count) refreshes the tasks, sign-in, treasure,
    // lucky draw and the level list.
    LaunchedEffect(Unit) {
        // collect suspends inside the effect, so refreshes continue for as long as MainPage stays
        // composed.
        GlobalState.instance.loginCountFlow.collect(ViewModelRefreshCollector(taskVM, signInVM, treasureVM, luckyDrawVM, mainVM))
    }

    // remember keeps one Animatable, starting at 0 degrees, across recompositions.
    val rotateAnimation = remember { Animatable(0f) }

    // 启动转盘动画效果
    LuckyDrawRotateEvent(luckyDrawVM, rotateAnimation)

    MainNavHost(
        treasureViewModel = treasureVM,
        luckyDrawViewModel = luckyDrawVM,
        mainViewModel = mainVM,
        rotateAnimation = rotateAnimation
    )
}

/**
 * Emits no UI; it only runs the spin-and-announce effect for a finished draw.
 */
@Composable
fun LuckyDrawRotateEvent(
    model: LuckyDrawViewModel,
    rotateAnimation: Animatable<Float, AnimationVector1D>
) {
    // The effect restarts whenever drawn or rewardId changes, so a new draw result cancels a
    // spin still in progress and starts again from the current angle.
    LaunchedEffect(model.drawState.value.drawn, model.turntableState.value.rewardId) {
        // Runs again when drawn flips back to false after the reset below, and exits at once.
        if (!model.drawState.value.drawn) return@LaunchedEffect

        val items = model.turntableState.value.list
        val rewardItem = items.find { it.id == model.turntableState.value.rewardId }
        // find returns the first item with the matching id, and indexOf locates that same item, so
        // duplicate ids resolve to the first slot.
        val selectedIndex = items.indexOf(rewardItem)
        // If no turntable item matches rewardId, nothing is animated or announced, so a
        // stale id cannot land on an arbitrary slot.
        if (selectedIndex == -1) return@LaunchedEffect

        // 计算佔中角度
        val targetDegree = 360 * 7 - selectedIndex * model.turntableState.value.angleStep - 22.5f

        // Worked example with angleStep 45 and index 2: 2520 - 90 - 22.5 = 2407.5. Starting from
        // an angle already folded below 360, this gives roughly six to seven turns over 5000 ms.
        rotateAnimation.animateTo(
            targetValue = targetDegree,
            animationSpec = tween(5000)
        )

        // If the effect restarts mid-spin, animateTo is cancelled and nothing below runs, so the
        // reward is only announced after a spin that completes.
        if (!rotateAnimation.isRunning) {
            // 动画执行结束后抽奖结束 获得的信息 提示给用户
            rewardItem?.let {
                // The last Congratulation flag is true when the turntable num is even, e.g. 4
                // gives true and 3 gives false.
                EventBus.viewModel().onAction(
                    UiEvent.ShowCongratulation(
                        Congratulation(
                            it.type,
                            it.num,
                            model.turntableState.value.num % 2 == 0
                        )
                    )
                )
            }
            // 重置 lucky 页面的数据
            model.dispatch(LuckyAction.StartDraw.INSTANCE)

            // Folding 2407.5 down to 247.5 keeps the same on-screen angle, so the next target of
            // at least 2160 degrees again produces a long forward spin.
            rotateAnimation.snapTo(rotateAnimation.value % 360)
        }
    }
}
