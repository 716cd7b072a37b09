/*
 * Shows a full-screen failure dialog with retry and cancel actions that the user cannot dismiss
 * any other way. RetryRequestDialog hosts the content in AndroidDialog, passing every argument
 * through showRetryRequestScreen, which forwards them unchanged to RetryRequestScreen. The screen
 * lays out a background image and pins the title, message, retry button and cancel text to that
 * image's edges. Which message appears and whether retry is offered depend on code and
 * showMessage.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

@Composable
fun RetryRequestDialog(
    code: Int? = null,
    message: String? = null,
    showMessage: Boolean = false,
    onRetry: () -> Unit,
    onCancel: () -> Unit
) {
    // Back press and outside taps are both turned off and onDismissRequest does nothing, so the
    // dialog only closes through what the caller does in onRetry or onCancel;
    // usePlatformDefaultWidth false lets the content span the full screen width.
    AndroidDialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = {
            showRetryRequestScreen(code, message, showMessage, onRetry, onCancel)
        }
    )
}

@Composable
fun RetryRequestScreen(
    code: Int? = null,
    message: String? = null,
    showMessage: Boolean,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    BaseAnimatedVisibilityScope {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The image is the anchor; every other element is positioned against its top, bottom
            // or center.
            val (images, title, retryBtn) = createRefs()

            Image(
                painter = painterResource(R.drawable.ic_content_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(images) {
                        // A bias of 0.45 places the image slightly above the vertical center of
                        // the screen.
                        centerVerticallyTo(parent, 0.45f)
                    }
            )

            BaseTitle(
                modifier = Modifier
                    .constrainAs(title) {
                        centerHorizontallyTo(images)
                        top.linkTo(images.top, 23.dp)
                    },
                stringId = R.string.common_response_failed,
                color = Color(0xFFCF406C)
            )

            // With showMessage false the message argument is ignored: code 502 picks the
            // server-maintained text, and any other code, including null, picks the generic retry
            // text. With showMessage true a null message shows an empty line.
            if(!showMessage){
                Text(
                    text = stringResource(if(code==502)R.string.common_server_maintained else R.string.retry_content),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 35.dp)
                        .fillMaxWidth()
                        .constrainAs(createRef()) {
                            // A bias of 0.35 sets the text about a third of the way down the gap
                            // between the title's bottom and the image's bottom.
                            linkTo(title.bottom, images.bottom, bias = 0.35f)
                        }
                )
            }else{
                Text(
                    text = message ?: "",
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 35.dp)
                        .fillMaxWidth()
                        .constrainAs(createRef()) {
                            linkTo(title.bottom, images.bottom, bias = 0.35f)
                        }
                )
            }

            // Code 11 hides the retry button
            if(code != 11){
                // A null code still shows the button, because null is not 11.
                ActionButton(
                    modifier = Modifier.constrainAs(retryBtn) {
                        centerHorizontallyTo(parent)
                        bottom.linkTo(images.bottom, 40.dp)
                    },
                    onClick = onRetry,
                    content = RetryDialogIcons.retryIcon()
                )
            }

            // The cancel text sits 10dp below the image and is always shown, so a code of 11
            // leaves cancel as the only action.
            Text(
                text = stringResource(R.string.common_cancel),
                modifier = Modifier
                    .constrainAs(createRef()) {
                        centerHorizontallyTo(parent)
                        top.linkTo(images.bottom, 10.dp)
                    }
                    .bounceClick(onClick = { onCancel() })
            )
        }
    }
}

@Composable
fun showRetryRequestScreen(
    code: Int? = null,
    message: String? = null,
    showMessage: Boolean,
    onRetry: () -> Unit,
    onCancel: () -> Unit
) {
    // Arguments pass through unchanged, so this path and a direct RetryRequestScreen call behave
    // the same.
    androidx.core.RetryRequestScreen(
        code = code,
        message = message,
        showMessage = showMessage,
        onRetry = onRetry,
        onCancel = onCancel
    )
}
