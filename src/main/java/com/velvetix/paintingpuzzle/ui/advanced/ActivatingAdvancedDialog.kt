/*
 * Shows the advanced activation dialog. On its first composition it asks AdvancedViewModel to load
 * the activation counts, then draws info, isActivated and isLoading from the view model's state
 * over a background image. Step one shows the spin count and opens luckyDrawScreen. Step two
 * appears only when info requires a login, and the activate button appears only once the state is
 * activated; it sends OpenWebAction carrying openWebUrl. The top bar closes the dialog through
 * onDismiss.
 */
package com.velvetix.paintingpuzzle.ui.advanced

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.AppImage
import androidx.core.BaseTitle
import androidx.core.CommonTopBar
import androidx.core.loadingAnimWithCondition
import androidx.core.BaseAnimatedVisibilityScope
import androidx.core.ActionButton
import androidx.hilt.navigation.compose.hiltViewModel
import com.velvetix.paintingpuzzle.R

/**
 * The advanced activation: spin the lucky draw (step 1) and log in (step 2); once the server counts the step-1
 * spins as reached, "Activate now" fetches the web URL and hands it to [openWebUrl]. [onDismiss] closes the dialog.
 */
@Composable
fun ActivatingAdvancedDialog(
    navigateToRoute: (String) -> Unit,
    openWebUrl: (String) -> Unit,
    onDismiss: () -> Unit,
    viewModel: AdvancedViewModel = hiltViewModel(),
) {
    // Keyed on Unit, the load runs once each time the dialog enters the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.handleAction(AdvancedAction.ActivationAction) }
    val state = viewModel.state.value
    val info = state.info
    BaseAnimatedVisibilityScope {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // The text column is placed against the background image, so both refs exist before
            // either is constrained.
            val (contentBg, body) = createRefs()
            // A vertical bias of 0.45 places the image slightly above the middle of the screen.
            AppImage(
                painter = painterResource(R.drawable.ic_content_bg),
                modifier = Modifier.fillMaxWidth().constrainAs(contentBg) { centerVerticallyTo(parent, 0.45f) }
            )
            Column(
                Modifier.constrainAs(body) {
                    // The column starts 23 dp below the image's top and is centred on the image,
                    // not on the screen.
                    top.linkTo(contentBg.top, margin = 23.dp)
                    centerHorizontallyTo(contentBg)
                },
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BaseTitle(stringId = R.string.activating_advanced_title)
                Text(stringResource(R.string.activating_advanced_describe), color = Color(0xFFCF6640), fontSize = 12.sp)
                // With no info yet, the count is null and the step shows its text alone; otherwise
                // it reads, for example, "3/10". The tick follows isActivated, not the count.
                Step(R.string.activating_step1, info?.let { "${it.currentBigTurntable}/${it.requireBigTurntable}" }, state.isActivated) {
                    navigateToRoute("luckyDrawScreen")
                }
                // A null info hides step two, since null == true is false.
                if (info?.requireLogin == true) {
                    Step(R.string.activating_step2, null, info.currentIsLogin) { navigateToRoute("accountScreen") }
                }
                // The activate button appears only once the state counts as activated.
                if (state.isActivated) {
                    ActionButton(onClick = { viewModel.handleAction(AdvancedAction.OpenWebAction(openWebUrl)) }) {
                        Text(stringResource(R.string.activating_advanced_now), color = Color.White, fontSize = 16.sp)
                    }
                }
            }
            // Created after the column, so the top bar draws above it; a ref made on the spot is
            // enough because nothing links to it.
            CommonTopBar(modifier = Modifier.constrainAs(createRef()) { start.linkTo(parent.start); top.linkTo(parent.top) }, onDismiss = onDismiss)
            // Centred on the background image; the visibility is passed as a lambda that reads
            // isLoading.
            loadingAnimWithCondition(modifier = Modifier.constrainAs(createRef()) { centerTo(contentBg) }, visible = { state.isLoading })
        }
    }
}

/** One step: its text, the count so far, and a tick when done or a Go button that opens the step's screen. */
@Composable
private fun Step(textId: Int, count: String?, done: Boolean, go: () -> Unit) {
    // A count of "3/10" makes the text read "step (3/10)"; a null count adds nothing.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(textId) + (count?.let { " ($it)" } ?: ""), color = Color(0xFFCF6640), fontSize = 14.sp)
        // A finished step shows the tick instead of the Go button, so it cannot be opened again
        // from here.
        if (done) {
            AppImage(painter = painterResource(R.drawable.ic_ok_activated), modifier = Modifier.width(28.dp))
        } else {
            ActionButton(width = 80.dp, onClick = go) {
                Text(stringResource(R.string.activating_go), color = Color.White, fontSize = 14.sp)
            }
        }
    }
}
