package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.Composer
import androidx.core.ComposableFunction3
import androidx.core.WebViewPage
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Destination body for the in-app web page; reads the URL from the "webUrl" route argument.
 */
internal class WebViewPageContent(
    private val controller: NavHostController,
) : ComposableFunction3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        WebViewPage(
            webUrl = it.arguments?.getString("webUrl") ?: "",
            back = WebViewBackAction(controller)
        )
    }

    /**
     * Back leaves the web page by popping it off the stack.
     */
    private class WebViewBackAction(
        private val controller: NavHostController,
    ) : Function0<Unit> {
        override fun invoke() {
            controller.popBackStack()
        }
    }
}
