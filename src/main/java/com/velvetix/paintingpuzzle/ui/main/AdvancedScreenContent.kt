/*
 * Puts the advanced-activation dialog into the navigation graph and gives it three callbacks that
 * share one NavHostController. Picking a route navigates directly, and dismissing pops the back
 * stack. A web link first pops the dialog, then either hands the URL to AppStoreLauncher or opens
 * the in-app web view route, depending on the AppStateStore flag.
 */
package com.velvetix.paintingpuzzle.ui.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.AppStateStore
import androidx.core.AppStoreLauncher
import androidx.core.UrlCodec
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.advanced.ActivatingAdvancedDialog

internal class AdvancedScreenContent(
    private val controller: NavHostController,
    private val context: Context,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ActivatingAdvancedDialog(
            navigateToRoute = NavigateToRouteAction(controller),
            openWebUrl = OpenWebUrlAction(controller, context),
            onDismiss = PopBackStackAction(controller)
        )
    }

    private class NavigateToRouteAction(
        private val controller: NavHostController,
    ) : Function1<String, Unit> {
        override fun invoke(route: String) {
            controller.navigate(route)
        }
    }

    private class OpenWebUrlAction(
        private val controller: NavHostController,
        private val context: Context,
    ) : Function1<String, Unit> {
        override fun invoke(webUrl: String) {
            // The pop comes first so the dialog has left the back stack before the next
            // destination opens; otherwise backing out of the web view would return to the dialog.
            controller.popBackStack()
            // The flag is read when the link is clicked, not when the dialog is built, so a change
            // in AppStateStore applies to the next click.
            if (AppStateStore.instance.isModeOne){
                AppStoreLauncher.open(context, webUrl)
            } else {
                // The URL is encoded before it joins the route, so its own slashes and query
                // characters stay inside the one path segment that WebViewPageContent reads back
                // as webUrl.
                controller.navigate("WebViewPage/" + UrlCodec.encode(webUrl))
            }
        }
    }

    private class PopBackStackAction(
        private val controller: NavHostController,
    ) : Function0<Unit> {
        override fun invoke() {
            controller.popBackStack()
        }
    }
}
