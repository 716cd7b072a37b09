/*
 * Shows an upgrade prompt as a full-screen dialog. The outer function sets up the dialog, and when
 * the upgrade is forced it turns off dismissal by back press and by tapping outside. Its update
 * action calls AppStoreLauncher.openStore with storeUrl when one is given, otherwise
 * openDefaultStore. The delegate passes its arguments straight to the screen function. That
 * function lays a title, an icon and text over a background image, puts an update button just
 * below the image, and adds a top bar with onDismiss only when not forced.
 */
package androidx.core

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

@Composable
fun showUpgradeAppDialog(
    forced: Boolean, storeUrl: String? = null, context: Context = LocalContext.current, onDismiss: () -> Unit,
) {
    // With usePlatformDefaultWidth off, the dialog is not held to the platform's default dialog
    // width, so the fillMaxSize layout inside can span the whole window.
    AndroidDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !forced,
            dismissOnClickOutside = !forced,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The context is taken once when this composes, and the update action does not call
        // onDismiss, so the dialog stays open after the store is launched.
        upgradeAppScreenDelegate(forced, onUpdate = {
            if (storeUrl == null) AppStoreLauncher.openDefaultStore(context)
            else AppStoreLauncher.openStore(context, storeUrl)
        }, onDismiss)
    }
}

@Composable
fun upgradeAppScreenDelegate(forced: Boolean, onUpdate: () -> Unit, onDismiss: () -> Unit) {
    showUpgradeAppScreen(
        forced, onUpdate, onDismiss
    )
}

@Composable
fun showUpgradeAppScreen(forced: Boolean, onUpdate: () -> Unit, onDismiss: () -> Unit) {
    BaseAnimatedVisibilityScope {
        ConstraintLayout(Modifier.fillMaxSize()) {
            val (contentRef, actionRef) = createRefs()
            Image(
                painterResource(R.drawable.ic_content_bg), null, modifier =
                Modifier
                    .fillMaxWidth()
                    .constrainAs(contentRef) {
                        // A bias of 0.45 places the background image slightly above the vertical
                        // centre of the layout.
                        centerVerticallyTo(parent, 0.45f)
                    })
            Column(modifier = Modifier
                .fillMaxWidth()
                .constrainAs(createRef()) {
                    centerHorizontallyTo(contentRef)
                    // The column runs from 23dp below the image's top to the image's bottom, and
                    // fillToConstraints sets its height to that span, so its content stays over
                    // the background image.
                    linkTo(contentRef.top, contentRef.bottom, topMargin = 23.dp)
                    height = Dimension.fillToConstraints
                }, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                BaseTitle(Modifier, stringId = R.string.common_update_title)
                Image(
                    painterResource(R.drawable.ic_upgrade_app), null, modifier = Modifier
                        .width(81.dp)
                )
                Text(stringResource(R.string.common_update_text), fontSize = 12.sp, textAlign = TextAlign.Center)
            }
            ActionButton(Modifier.constrainAs(actionRef) {
                centerHorizontallyTo(parent)
                // The button's top sits 6dp below the bottom edge of the background image.
                top.linkTo(contentRef.bottom, 6.dp)
            }, onClick = onUpdate) {
                Text(stringResource(R.string.common_update_title))
            }
            // When forced, no top bar is drawn and the dialog ignores back press and outside taps,
            // so this screen offers no control that calls onDismiss.
            if (!forced) {
                CommonTopBar(
                    Modifier.constrainAs(createRef()) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }, onDismiss = onDismiss
                )
            }
        }
    }
}
