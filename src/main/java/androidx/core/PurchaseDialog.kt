/*
 * Shows a purchase-progress dialog that follows the integer code() of a PurchaseState2 held in a
 * State, recomposing as that code changes. Code 0 or 1 turns on the loading animation, any code
 * other than 0 and -1 fades in a status line, and code 2 also fades in a retry button that calls
 * retryCallback.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

@Composable
fun PurchaseDialog(purchaseState: State<PurchaseState2>, retryCallback: () -> Unit) {
    // Back presses and outside taps are both turned off and the dismiss callback does nothing, so
    // nothing in this dialog closes it.
    AndroidDialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false
        ),
    ) {
        // Wrapping derivedStateOf in remember keeps one derived state across recompositions. It is
        // kept as a State, not unwrapped, because loadingAnimWithState takes the State itself. It
        // is true only for codes 0 and 1.
        val loading = remember { derivedStateOf { purchaseState.value.code() == 0 || purchaseState.value.code() == 1 }}
        // Code 1 makes both flags true, so the loading animation and the in-transaction text show
        // together. Code 0 shows only the animation.
        val visible by remember { derivedStateOf { purchaseState.value.code() != 0 && purchaseState.value.code() != -1 }}

        ConstraintLayout {
            Column(
                modifier = Modifier.constrainAs(createRef()) {
                    // A bias of 0.42 sets the column a little above the vertical centre, leaving
                    // room lower down for the retry button.
                    centerVerticallyTo(parent, 0.42f)
                    centerHorizontallyTo(parent)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                loadingAnimWithState(animState = loading)
                AnimatedVisibility(visible = visible,
                    modifier = Modifier.padding(top = 20.dp),
                    enter = fadeIn(animationSpec = tween(500)),
                    exit = fadeOut(animationSpec = tween(500))) {
                    // Codes outside 1..5 fall to the else branch. Any such code other than 0 and
                    // -1 still makes the line visible, with empty text.
                    val text = when (purchaseState.value.code()) {
                        1 -> stringResource(R.string.shop_in_transaction)
                        2 -> stringResource(R.string.shop_purchase_time_out)
                        3 -> stringResource(R.string.shop_purchase_server_error)
                        4 -> stringResource(R.string.shop_purchase_validation_failed)
                        5 -> stringResource(R.string.shop_purchase_success)
                        else -> ""
                    }
                    Text(text = text, color = Color.White, fontSize = 16.sp)
                }
            }
            // This appears only for code 2, the same code that selects the time-out text. It sits
            // at vertical bias 0.8, below the status column.
            AnimatedVisibility(
                visible = purchaseState.value.code() == 2,
                modifier = Modifier.constrainAs(createRef()) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent, 0.8f)
                },
                enter = fadeIn(animationSpec = tween(500)),
                exit = fadeOut(animationSpec = tween(500))) {
                ActionButton(
                    onClick = retryCallback,
                    content = RetryDialogIcons.retryIcon()
                )
            }
        }
    }
}
