/*
 * Wraps each screen in the app theme and puts the global dialogs after its content. GlobalDialogs
 * reads the dialog and view state of the MGlobalViewModel from Hilt. It shows each dialog whose
 * state is set and answers its buttons by sending a UiEvent back through onAction, which clears
 * that state. AuthErrorDialog lays out the failed login with retry and exit actions.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent

/** The outer composable of every activity: the app theme around its content, and the global dialogs over it. */
@Composable
fun AppRoot(content: @Composable () -> Unit) {
    // The app typography replaces MaterialTheme's default for all the text inside.
    MaterialTheme(typography = AppTypography.typography) {
        content()
        // The dialogs are composed after the content, so they come last in the composition.
        GlobalDialogs(hiltViewModel())
    }
}

/** The dialogs of the activity's MGlobalViewModel states; the check failure comes last, over all others. */
@Composable
private fun GlobalDialogs(model: MGlobalViewModel) {
    val dialog = model.observeDialogState().value
    val view = model.observeViewState().value
    // findActivity can give null; the exit and disagree actions then do nothing because of the ?.
    // calls.
    val activity = AppStoreLauncher.findActivity(LocalContext.current)
    // AgreePrivacyPolicy stores the consent; until then (in this or an earlier run) the policy is asked for.
    if (!dialog.show && !ProgressStore.INSTANCE.privacyPolicyState) {
        PrivacyPolicyDialog(onAgree = { model.onAction(UiEvent.AgreePrivacyPolicy.INSTANCE) }, onDisagree = { activity?.finish() })
    }
    // Both the forced and the optional update get the same dismiss event; the force flag is only
    // passed on to the dialog.
    dialog.update?.let { showUpgradeAppDialog(it.force, it.updateUrl) { model.onAction(UiEvent.DismissUpdateOffer.INSTANCE) } }
    if (dialog.secondFlag) {
        val close = { model.onAction(UiEvent.DismissRating.INSTANCE) }
        // A dismissal from outside the dialog or by back press runs the same close action as the
        // dialog's own button.
        AndroidDialog(close, DialogProperties(usePlatformDefaultWidth = false)) { RatingDialog(close) }
    }
    if (dialog.lackOfLife) {
        // LackOfLifeDialog(false) sends the flag back as false, which hides this dialog.
        val close = { model.onAction(UiEvent.LackOfLifeDialog(false)) }
        AndroidDialog(close, DialogProperties(usePlatformDefaultWidth = false)) { LackOfLifeDialog(onDismiss = close) }
    }
    // Sending ShowCongratulation(null) clears the offer, so the dialog is not composed again.
    dialog.congratulation?.let { CongratulationDialog(it.type, it.num) { model.onAction(UiEvent.ShowCongratulation(null)) } }
    // Retrying sends AuthDevice to run the login again. Exiting closes the activity.
    view.authError?.let { AuthErrorDialog(it, onRetry = { model.onAction(UiEvent.AuthDevice.INSTANCE) }, onExit = { activity?.finish() }) }
    // No dismiss action is passed, so this dialog stays as long as detect is set.
    view.detect?.let { CheatErrorDialog(it.code) }
}

/** The failed login: the device could not be verified; retry the login or leave. */
@Composable
private fun AuthErrorDialog(error: AuthError, onRetry: () -> Unit, onExit: () -> Unit) {
    // Back press and outside taps are both turned off and no dismiss action is given, so only the
    // retry and exit controls leave this dialog.
    AndroidDialog(properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
        BaseAnimatedVisibilityScope {
            ConstraintLayout(Modifier.fillMaxSize()) {
                val (bg, title, message, button, exit) = createRefs()
                // A vertical bias of 0.45 places the background a little above the middle of the
                // screen.
                Image(painterResource(R.drawable.ic_content_bg), null, Modifier.fillMaxWidth().constrainAs(bg) { centerVerticallyTo(parent, 0.45f) })
                BaseTitle(Modifier.constrainAs(title) {
                    centerHorizontallyTo(bg)
                    top.linkTo(bg.top, 23.dp)
                }, stringId = R.string.common_response_failed, color = Color(0xFFCF406C))
                // When the error carries a message, it is added on a new line under the fixed
                // text. A null message adds nothing.
                Text(
                    stringResource(R.string.common_auth_device_error) + (error.message?.let { "\n$it" } ?: ""),
                    Modifier.padding(horizontal = 35.dp).fillMaxWidth().constrainAs(message) { linkTo(title.bottom, bg.bottom, bias = 0.35f) },
                    fontSize = 12.sp, textAlign = TextAlign.Center,
                )
                ActionButton(Modifier.constrainAs(button) {
                    centerHorizontallyTo(parent)
                    // The retry button sits 40dp above the background's lower edge. The exit text
                    // sits 10dp below that edge, outside the art.
                    bottom.linkTo(bg.bottom, 40.dp)
                }, onClick = onRetry) {
                    Text(stringResource(R.string.common_auth_device_retry), color = Color(0xFFA83B12), fontSize = 20.sp)
                }
                Text(stringResource(R.string.common_auth_exit), Modifier.constrainAs(exit) {
                    centerHorizontallyTo(parent)
                    top.linkTo(bg.bottom, 10.dp)
                }.bounceClick(onClick = onExit))
            }
        }
    }
}
