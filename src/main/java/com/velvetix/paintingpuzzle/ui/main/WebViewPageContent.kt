/*
 * Shows the web view destination for the URL stored in its back stack arguments, and pops back
 * when the page asks to be dismissed.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.Composable
import androidx.core.WebViewPage
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class WebViewPageContent(
    private val controller: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        WebViewPage(
            webViewUrl = it.arguments?.getString("webUrl") ?: "",
            onDismiss = WebViewBackAction(controller)
        )
    }

    private class WebViewBackAction(
        private val controller: NavHostController,
    ) : Function0<Unit> {
        override fun invoke() {
            controller.popBackStack()
        }
    }
}
