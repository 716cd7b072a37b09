/*
 * Turns deep link URIs published by GlobalState into navigation. listen suspends while it collects
 * deepLinkFlow and returns only when that flow completes or the calling coroutine is cancelled, so
 * it needs a coroutine of its own. Each URI goes to a collector that matches its text against
 * fixed substrings. A match either navigates to a screen, after closing any open web view, or
 * posts a web-gift event on EventBus.
 */
package com.velvetix.paintingpuzzle.ui.main

import android.net.Uri
import androidx.core.EventBus
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.global.GlobalState
import com.velvetix.paintingpuzzle.global.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DeepLinkListenerJob(
    private val globalState: GlobalState,
    private val controller: NavHostController,
) {
    suspend fun listen() {
        globalState.deepLinkFlow.collect(
            DeepLinkCollector(controller)
        )
    }

    private class DeepLinkCollector(
        private val controller: NavHostController,
    ) : FlowCollector<Uri> {
        override suspend fun emit(value: Uri) {
            handleDeepLink(value)
        }

        private suspend fun handleDeepLink(uri: Uri) {
            val uriString = uri.toString()
            when {
                // Only an exact match on the bare scheme takes this branch. It closes an open web
                // view and navigates nowhere, which leaves the user on the screen beneath it.
                uriString == "paintingpuzzle://" ->
                    if (controller.currentBackStackEntry?.destination?.route?.contains("WebViewPage") == true) {
                        controller.popBackStack()
                    }

                uriString.contains("spin") -> {
                    // contains is used because the web view route carries the encoded URL after
                    // "WebViewPage/". Popping it first keeps the target screen from stacking on
                    // top of the web page.
                    if (controller.currentBackStackEntry?.destination?.route?.contains("WebViewPage") == true) {
                        controller.popBackStack()
                    }
                    controller.navigate("luckyDrawScreen")
                }

                uriString.contains("login") -> {
                    if (controller.currentBackStackEntry?.destination?.route?.contains("WebViewPage") == true) {
                        controller.popBackStack()
                    }
                    controller.navigate("accountScreen")
                }

                uriString.contains("task") -> {
                    if (controller.currentBackStackEntry?.destination?.route?.contains("WebViewPage") == true) {
                        controller.popBackStack()
                    }
                    controller.navigate("taskScreen")
                }

                // This branch does no navigation and leaves an open web view in place; all
                // follow-up is left to whatever subscribes to UiEvent on EventBus.
                uriString.contains("webf") -> EventBus.post(UiEvent.FetchWebGift.INSTANCE)
            }
        }
    }
}
