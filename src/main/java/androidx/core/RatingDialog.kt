/*
 * Shows a full-screen rating prompt in Compose: a background image sits slightly above centre,
 * with a title, rating image and message stacked over it, and a like button and a cancel text
 * below it. Positions chain through constraint refs: the column and the button attach to the
 * background image, and the cancel text attaches to the button. Both the button and the cancel
 * text finish by calling onDismiss, so the caller is the one that removes the dialog.
 */
package androidx.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R

@Composable
fun RatingDialog(onDismiss: () -> Unit) {
    // Only forwards to RatingScreen, so both entry points behave the same.
    RatingScreen(onDismiss)
}

@Composable
fun RatingScreen(onDismiss: () -> Unit) {
    val context = LocalContext.current
    BaseAnimatedVisibilityScope {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val (contentRef, buttonRef) = createRefs()
            AppImage(
                painter = painterResource(R.drawable.ic_content_bg),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(contentRef) {
                        // A bias of 0.45 puts 45% of the free vertical space above the image and
                        // 55% below it, which lifts it a little above the middle.
                        centerVerticallyTo(parent, 0.45f)
                    }
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(createRef()) {
                        centerHorizontallyTo(contentRef)
                        // The column starts 23dp below the image's top edge, so the text overlays
                        // the image instead of following it.
                        top.linkTo(contentRef.top, margin = 23.dp)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                BaseTitle(modifier = Modifier, stringId = R.string.setting_like)

                AppImage(
                    painter = painterResource(R.drawable.ic_rating),
                    modifier = Modifier
                        .padding(top = 31.dp)
                        .width(244.dp)
                )

                Text(
                    text = stringResource(R.string.rating_content),
                    modifier = Modifier.padding(top = 27.dp),
                    textAlign = TextAlign.Center
                )
            }

            ActionButton(modifier = Modifier.constrainAs(buttonRef) {
                centerHorizontallyTo(parent)
                // The button is tied to the image's bottom edge and not to the column, so a taller
                // message does not push it down.
                top.linkTo(contentRef.bottom, margin = 6.dp)
            }, onClick = {
                // Rating opens the store and is not asked for again.
                AppStoreLauncher.openAppStore(context)
                ProgressStore.INSTANCE.setRingBarShow(true)
                onDismiss()
            }, content = ButtonSingletons.likeButtonContent)


            val text = stringResource(id = R.string.common_cancel)
            val cancelTextRef = createRef()
            Text(
                text = text,
                modifier = Modifier
                    .constrainAs(cancelTextRef) {
                        centerHorizontallyTo(parent)
                        // The cancel text follows the button, so moving the button moves it too.
                        top.linkTo(buttonRef.bottom, margin = 22.dp)
                    }
                    .bounceClick { onDismiss() }
            )
        }
    }
}
