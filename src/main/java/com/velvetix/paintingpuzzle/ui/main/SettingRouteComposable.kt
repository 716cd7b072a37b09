/*
 * Shows the settings dialog and tells it whether it was opened from the game page, taken from a
 * boolean route argument.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.setting.settingDialog

class SettingRouteComposable(val navController: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Missing arguments default to false, and getBoolean also returns false when the key is
        // absent.
        val isGamePage = navBackStackEntry.arguments?.getBoolean("isGamePage") ?: false
        settingDialog(
            isGamePage = isGamePage,
            onBack = PopBackStackAction(navController),
        )
    }
}
