/*
 * Shows the lucky draw dialog for its destination. It passes along the view model and the float
 * animatable held by this object, so every composition of this instance shares the same two
 * objects.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.ui.lucky.LuckyDrawDialog
import com.velvetix.paintingpuzzle.ui.lucky.LuckyDrawViewModel

class LuckyDrawRouteComposable(val viewModel: LuckyDrawViewModel, val animatable: Animatable<Float, AnimationVector1D>, val navController: NavHostController
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Tapping the top assets closes this dialog and opens the shop, while dismissing only pops
        // the back stack.
        LuckyDrawDialog(
            luckyDrawViewModel = viewModel,
            rotateAnimation = animatable,
            topAssetsClick = LuckyDrawShopNavAction(navController),
            onDismiss = LuckyDrawBackAction(navController)
        )
    }
}
