/*
 * Shows a full-screen reward dialog whose content animates in as a staggered sequence.
 * CongratulationDialog wraps CongratulationScreen in an AndroidDialog and passes it the same
 * dismiss callback, so both the dialog's own dismiss request and the OK button close it.
 * CongratulationScreen picks an icon from the reward type. It then lays out a background image,
 * the icon, a "+count" label and a button in a ConstraintLayout, each with its own delayed enter
 * animation.
 */
package androidx.core

import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout

import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

@Composable
fun CongratulationDialog(rewardType: Int, count: Int, onDismissRequest: () -> Unit) {

    // usePlatformDefaultWidth = false lets the content span the full window width instead of the
    // platform dialog width, and decorFitsSystemWindows = false lets it draw behind the system
    // bars.
    AndroidDialog(
        onDismissRequest,
        DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        CongratulationScreen(rewardType, count, onDismissRequest)
    }

}

@Composable
fun CongratulationScreen(rewardType: Int, count: Int, onDismiss: () -> Unit) {
    // Only types 2, 3 and 5 get their own drawable; any other value, including 0 or a negative
    // number, falls back to the gold drawable.
    val rewardImg = when (rewardType) {
        2 -> R.drawable.ic_diamond_reward
        3 -> R.drawable.ic_prop_reward
        5 -> R.drawable.ic_stamina_reward
        else -> R.drawable.ic_gold_reward
    }

    // animateEnterExit is an extension on AnimatedVisibilityScope, so every animated child below
    // must stay inside this scope.
    BaseAnimatedVisibilityScope {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (box, rewardIcon, gemNumber, btnOk) = createRefs()

            AppImage(
                painterResource(id = R.drawable.ic_congratulation_bg),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(box) {
                        // Bias 0.5f centres the background vertically on screen, and the icon,
                        // label and button are all positioned relative to it.
                        centerVerticallyTo(
                            parent,
                            0.5f
                        )
                    }
                    .animateEnterExit(enter = fadeIn(tween(500)))
            )
            AppImage(
                painterResource(id = rewardImg),
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .width(83.dp)
                    .constrainAs(rewardIcon) {
                        centerHorizontallyTo(box)
                        // Bias 0.4f places the icon slightly above the background's vertical
                        // centre.
                        centerVerticallyTo(box, 0.4f)
                    }
                    .animateEnterExit(
                        enter =
                        fadeIn(tween(300, 300)) + scaleIn(
                            tween(
                                300,
                                300
                            )
                        ),
                    )
            )
            // The label's bottom aligns with the icon's bottom edge, which includes the icon's
            // 10dp bottom padding. A count of 0 still shows "+0".
            Text(
                text = "+$count",
                modifier = Modifier
                    .constrainAs(gemNumber) {
                        centerHorizontallyTo(box)
                        bottom.linkTo(rewardIcon.bottom)
                    }
                    .animateEnterExit(
                        enter =
                        fadeIn(tween(300, 400)) + scaleIn(
                            tween(
                                300,
                                400
                            )
                        ),
                    ),
                fontSize = 24.sp,
            )

            // Each tween takes a duration and then a delay. The background fades in over 0–500 ms,
            // the icon over 300–600 ms, the label over 400–700 ms and this button over 800–1300
            // ms, so the button appears last.
            ActionButton(modifier = Modifier
                .constrainAs(btnOk) {
                    centerHorizontallyTo(parent)
                    top.linkTo(box.bottom, margin = 13.dp)
                }
                .animateEnterExit(
                    enter =
                    fadeIn(tween(500, 800)) + scaleIn(
                        tween(
                            500,
                            800
                        )
                    ),
                ), onClick = onDismiss
            ) {
                S_OK()
            }

        }
    }
}
