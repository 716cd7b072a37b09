/*
 * Shows the account dialog for its navigation destination and closes it with a single back-stack
 * pop.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.account.AccountDialog

class AccountRouteComposable(val navController: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The entry's arguments are never read, and a new dismiss action is built on each
        // composition.
        AccountDialog(
            onDismiss = AccountBackAction(navController),
        )
    }
}
