/*
 * Shows a full-screen privacy-policy prompt as a dialog that ignores back presses and outside
 * taps, leaving the agree and disagree callbacks as its exits. PrivacyPolicyDialog wraps
 * PrivacyPolicyScreen, which uses a ConstraintLayout to place a background image, a title and the
 * policy text inside the image's bounds, and two actions below it. The policy text is one
 * annotated string in which only the middle part carries a "URL" annotation. A tap on that part
 * passes the annotation's URL and the screen's Context to AppStoreLauncher.openUrl.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

@Composable
fun PrivacyPolicyDialog(onAgree: () -> Unit, onDisagree: () -> Unit) {
    // onDismissRequest does nothing and both dismiss flags are false, so the user cannot close the
    // dialog by pressing back or tapping outside it. With usePlatformDefaultWidth off, the content
    // can span the whole window.
    AndroidDialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        PrivacyPolicyScreen(onAgree = onAgree, onDisagree = onDisagree)
    }
}

@Composable
fun PrivacyPolicyScreen(
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) {
    // The Context is read here, during composition, because the onClick lambda below runs later
    // and cannot read LocalContext itself.
    val context = LocalContext.current

    BaseAnimatedVisibilityScope {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (bannerRef, agreeBtnRef) = createRefs()
            val contentRef = createRef()
            val disagreeRef = createRef()

            Image(
                painter = painterResource(id = R.drawable.ic_content_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bannerRef) {
                        // A bias of 0.45 sets the image slightly above the parent's vertical
                        // center.
                        centerVerticallyTo(parent, 0.45f)
                    })

            Column(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(contentRef) {
                        centerHorizontallyTo(bannerRef)
                        // The column starts 23dp below the image's top and ends at its bottom.
                        // With fillToConstraints, its height equals that span, so the title and
                        // text stay within the image area.
                        linkTo(
                            bannerRef.top,
                            bannerRef.bottom,
                            topMargin = 23.dp
                        )
                        height = Dimension.fillToConstraints
                    }, horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                BaseTitle(Modifier, stringId = R.string.privacy_policy_reminder, Color(0xFFCF406C))

                val privacyPolicyContentTop =
                    stringResource(id = R.string.privacy_policy_content_top)
                val privacyPolicyContent =
                    stringResource(id = R.string.privacy_policy_content)
                val privacyPolicyContentEnd =
                    stringResource(id = R.string.privacy_policy_content_end)
                val privacyPolicyURL =
                    "http://policy-host.example/Privacy.html"

                // All three parts are subscript. Only the middle part is underlined and lies
                // between the push and pop of the "URL" annotation, so taps on the top or end text
                // match no annotation.
                val privacyPolicyText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            baselineShift = BaselineShift.Subscript
                        )
                    ) {
                        append(privacyPolicyContentTop)
                    }
                    // We attach this *URL* annotation to the following content
                    // until we call pop()
                    pushStringAnnotation(
                        tag = "URL", annotation = privacyPolicyURL
                    )
                    withStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline,
                            baselineShift = BaselineShift.Subscript
                        )
                    ) {
                        append(privacyPolicyContent)
                    }

                    // We recommend `pop()`-ing each `pushStringAnnotation()` as soon
                    // as possible, otherwise the annotation could contain more text
                    // than you are expecting.
                    pop()

                    withStyle(
                        SpanStyle(
                            baselineShift = BaselineShift.Subscript
                        )
                    ) {
                        append(privacyPolicyContentEnd)
                    }
                }

                // The box fills the column's height left after the title, minus 40dp at the bottom
                // and 50dp on each side, and centers the text in that space.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 50.dp)
                        .padding(bottom = 40.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ClickableText(
                        text = privacyPolicyText,
                        style = LocalTextStyle.current.copy(fontSize = 12.sp),
                        onClick = { offset ->
                            privacyPolicyText.getStringAnnotations(
                                tag = "URL", start = offset, end = offset
                            ).firstOrNull()?.let { annotation ->
                                AppStoreLauncher.openUrl(context, annotation.item)
                            }
                        })
                }
            }
            ActionButton(
                modifier = Modifier
                    .constrainAs(agreeBtnRef) {
                        centerHorizontallyTo(parent)
                        // The button is anchored 6dp below the image's bottom, not the column's,
                        // so its position does not depend on how long the policy text is.
                        top.linkTo(bannerRef.bottom, 6.dp)
                    },
                onClick = onAgree,
                content = {
                    Text(
                        text = UserConfirmButtonLabel
                    )
                }
            )

            Text(
                text = stringResource(id = R.string.privacy_policy_disagree),
                Modifier.constrainAs(disagreeRef) {
                    centerHorizontallyTo(parent)
                    // The disagree text sits 22dp below the agree button, and its bounceClick
                    // handler forwards the tap to onDisagree.
                    top.linkTo(agreeBtnRef.bottom, 22.dp)
                }.bounceClick {
                    onDisagree()
                })

        }
    }
}

/** The agree button's label. */
val UserConfirmButtonLabel: String
    /**
     * This is a getter rather than a stored value, so the string is looked up again through
     * stringResource on every read during composition.
     */
    @Composable get() = stringResource(id = R.string.privacy_policy_agree_and_continue)
