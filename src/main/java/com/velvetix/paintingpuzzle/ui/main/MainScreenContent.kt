/*
 * Builds the main page from the shared MainViewModel and four navigation callbacks, each a small
 * class holding the NavHostController. None of them pops the back stack, so every destination
 * opened from here returns to the main page on back. Web links always open the in-app web view. A
 * chosen puzzle is serialized into the game route.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.core.PuzzleInfoCodec
import androidx.core.UrlCodec
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo

internal class MainScreenContent(
    private val model: MainViewModel,
    private val controller: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
    ) {
        MainPage(
            mainViewModel = model,
            onClick = NavigateToRouteAction(controller),
            onActivated = ActivatingAdvancedAction(controller),
            onOpenWeb = OpenWebPageAction(controller),
            onPlayClick = OpenGamePageAction(controller)
        )
    }

    private class NavigateToRouteAction(
        private val controller: NavHostController,
    ) : Function1<String, Unit> {
        override fun invoke(it: String) {
            // MainPage's route strings pass through unchanged; a route that matches no destination
            // in the graph makes navigate throw IllegalArgumentException.
            controller.navigate(it)
        }
    }

    private class ActivatingAdvancedAction(
        private val controller: NavHostController,
    ) : Function0<Unit> {
        override fun invoke() {
            controller.navigate("activatingAdvanced")
        }
    }

    private class OpenWebPageAction(
        private val controller: NavHostController,
    ) : Function1<String, Unit> {
        override fun invoke(it: String) {
            // Unlike the advanced dialog, there is no AppStateStore check here. The URL is encoded
            // so it fits in the single route segment.
            controller.navigate("WebViewPage/" + UrlCodec.encode(it))
        }
    }

    private class OpenGamePageAction(
        private val controller: NavHostController,
    ) : Function1<PuzzleInfo, Unit> {
        override fun invoke(chapterInfo: PuzzleInfo) {
            // The puzzle travels in the route text rather than in shared state, so the receiving
            // destination has to decode routeCode back into a PuzzleInfo. Changes to what
            // PuzzleInfoCodec writes change the route text.
            val routeCode = PuzzleInfoCodec.encode(chapterInfo)
            controller.navigate("GamePageScreen/$routeCode")
        }
    }
}
