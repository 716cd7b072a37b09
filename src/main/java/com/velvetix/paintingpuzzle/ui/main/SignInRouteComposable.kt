/*
 * Shows the sign-in dialog with two exits: the assets tap replaces it with the shop screen, and
 * dismissal pops the back stack once.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.signin.SignInDialog

class SignInRouteComposable(val navController: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        SignInDialog(
            onAssetsClick = SignInShopNavAction(navController),
            onDismiss = SignInBackAction(navController)

        )
    }
}
