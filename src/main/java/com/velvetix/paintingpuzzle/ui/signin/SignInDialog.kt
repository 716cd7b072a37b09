/*
 * Builds the sign-in dialog in Jetpack Compose. SignInDialog dispatches a load action once, then
 * SignInScreen reads the view model's readonlyState to show either a loading indicator or a
 * three-column grid of daily entries. Every entry but the last is drawn by SignInItem, and the
 * last by SignInBigItem. Each item sends a tap on its card to onClaim and a tap on its claim
 * button to onClick; the screen wires the card to SignInDialog's gated onItemClick and the button
 * straight to a SignIn action. The shared signed flag is passed down as isFinished, and once it is
 * true every claim overlay is hidden.
 */
package com.velvetix.paintingpuzzle.ui.signin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.velvetix.paintingpuzzle.R
import androidx.core.SignInInfo
import androidx.core.bounceClick
import androidx.core.loadingAnimWithCondition
import androidx.core.CommonTopBar
import androidx.core.AppImage
import androidx.core.BackgroundImage
import androidx.core.yl2
import androidx.core.ActionButton

/**
 * Draws the wide final entry, which always shows the day 7 image whatever signIn.signInDays holds;
 * the given modifier is applied before the fixed 173dp width.
 */
@Composable
fun SignInBigItem(
    modifier: Modifier,
    signIn: SignInInfo,
    isClaimed: () -> Boolean,
    onClaim: () -> Unit,
    onClick: () -> Unit

) {
    ConstraintLayout(modifier.width(173.dp)) {
        val (sign) = createRefs()
        // The card is drawn at full opacity when signIn.signedIn is true and at half opacity
        // (0.5f) otherwise, and its tap handler calls onClaim whatever either flag holds.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(sign) {
                    BigItemTopConstraint(this)
                }
                .bounceClick {
                    onClaim()
                }
                .alpha(if (signIn.signedIn) 1f else 0.5f),
            contentAlignment = Alignment.TopStart
        ) {
            AppImage(
                painterResource(R.drawable.ic_sign_in_item_big),
                modifier = Modifier.fillMaxWidth()
            )
            AppImage(
                painterResource(R.drawable.ic_sign_in_day_7),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 29.dp)
                    .width(49.dp)
            )

            Box(modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 34.dp, top = 46.dp)) {
                AppImage(
                    painterResource(R.drawable.ic_gold_shadow),
                    modifier = Modifier.width(42.dp)
                )
                // The reward is shown with a leading plus, so a signInReward of 50 reads "+50",
                // offset 36dp from the start of the 42dp shadow image.
                Text("+${signIn.signInReward}", modifier = Modifier.padding(start = 36.dp, top = 6.dp), color = Color(0xFFF37544))
            }
        }

        // The selected frame and claim button appear only for an entry where hasSignIn is true, and
        // vanish as soon as isClaimed() reports true.
        if (signIn.hasSignIn && !isClaimed()) {
            // The overlay and button are both constrained relative to the card's sign reference,
            // so moving the card moves them too; this overlay reuses the small selected drawable,
            // stretched to 135dp.
            AppImage(
                painterResource(R.drawable.ic_sign_in_item_selected_small),
                modifier = Modifier
                    .width(135.dp)
                    .constrainAs(createRef()) {
                        BelowReferenceConstraint(sign)(this)
                    }
            )
            // A tap on the card goes to onClaim, a tap on the button to onClick.
            ActionButton(
                modifier = Modifier.constrainAs(createRef()) {
                    TopBelowReferenceConstraint(sign)(this)
                },
                onClick = onClick
            ) {
                // The button content receives the isClaimed lambda itself rather than its value,
                // so it reads the current flag whenever it is drawn.
                ClaimButtonContent(isClaimed)(this)
            }
        }
    }
}

/**
 * Draws one regular day card at 108dp wide; unlike SignInBigItem, it picks its day image from
 * signIn.signInDays and uses smaller offsets for the image and reward.
 */
@Composable
fun SignInItem(
    signIn: SignInInfo,
    isClaimed: () -> Boolean,
    onClaim: () -> Unit,
    onClick: () -> Unit

) {

    // The drawable is chosen once per composition of this item and is not recomputed if signIn
    // changes; any signInDays outside 1 to 7 falls back to the day 1 image.
    val day = remember {
        // For example, signInDays 4 gives ic_sign_in_day_4, while 0 or 8 both give the day 1
        // image.
        when (signIn.signInDays) {
            1 -> R.drawable.ic_sign_in_day_1
            2 -> R.drawable.ic_sign_in_day_2
            3 -> R.drawable.ic_sign_in_day_3
            4 -> R.drawable.ic_sign_in_day_4
            5 -> R.drawable.ic_sign_in_day_5
            6 -> R.drawable.ic_sign_in_day_6
            7 -> R.drawable.ic_sign_in_day_7
            else -> R.drawable.ic_sign_in_day_1
        }
    }

    ConstraintLayout(Modifier.width(108.dp)) {
        val (sign) = createRefs()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(sign) {
                    TopMarginConstraint(this)
                }
                .bounceClick {
                    // Tapping the card invokes onClaim whether or not the entry is signedIn; any
                    // checks on which day may be claimed are left to the caller's lambda.
                    onClaim.invoke()
                }
                .alpha(if (signIn.signedIn) 1f else 0.5f),
            contentAlignment = Alignment.TopStart
        ) {
            AppImage(
                painterResource(R.drawable.ic_sign_in_item_small),
                modifier = Modifier.fillMaxWidth()
            )
            AppImage(
                painterResource(day),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 11.dp)
                    .width(49.dp)
            )

            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 19.dp, top = 27.dp)
            ) {
                AppImage(
                    painterResource(R.drawable.ic_gold_shadow),
                    modifier = Modifier.width(42.dp)
                )
                Text(
                    "+${signIn.signInReward}",
                    modifier = Modifier.padding(start = 36.dp, top = 6.dp),
                    color = Color(0xFFF37544)
                )
            }
        }

        // Same rule as the big item: overlay and button only for an entry with hasSignIn true while
        // isClaimed() is false.
        if (signIn.hasSignIn && !isClaimed()) {
            AppImage(
                painterResource(R.drawable.ic_sign_in_item_selected_small),
                modifier = Modifier
                    .width(94.dp)
                    .constrainAs(createRef()) {
                        BelowReferenceConstraint(sign)(this)
                    }
            )

            ActionButton(
                modifier = Modifier.constrainAs(createRef()) {
                    TopBelowReferenceConstraint(sign)(this)
                },
                onClick = onClick
            ) {
                // This uses ItemButtonContent rather than the big item's ClaimButtonContent, and
                // again hands it the isClaimed lambda.
                ItemButtonContent(isClaimed)(this)
            }
        }
    }
}

/**
 * Lays out the background, title, grid or loading indicator, and top bar in one ConstraintLayout;
 * children are drawn in declaration order, so the top bar is drawn over the grid and background.
 */
@Composable
private fun SignInScreen(
    viewModel: SignInViewModel,
    isFinished: () -> Boolean,
    onDismiss: () -> Unit,
    onItemClick: (SignInInfo) -> Unit,
    onAssetsClick: () -> Unit

) {

    ConstraintLayout(
        modifier = Modifier,
    ) {
        val (title) = createRefs()

        // background image
        BackgroundImage(
            painterResource(R.drawable.ic_main_bg),
            modifier = Modifier.fillMaxSize()
        )

        Column(
            modifier = Modifier.constrainAs(title) {
                CenteredTopMarginConstraint(this)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppImage(
                painterResource(R.drawable.ic_sign_in_title),
                modifier = Modifier.width(100.dp)
            )
            AppImage(
                painterResource(R.drawable.ic_shop_dividing_line),
                modifier = Modifier.width(235.dp)
            )
        }

        // The grid is shown only while loading is false; when it is true the indicator below is shown
        // instead.
        if (!viewModel.readonlyState.value.loading) {
            // With seven entries, normalDays holds the first six, filling two rows of three, and
            // lastDay is the seventh. With one entry, normalDays is an empty sublist and only the
            // big item appears. With none, both are null and the grid is empty.
            val normalDays = viewModel.readonlyState.value.run {
                if (signInList.isEmpty()) null else signInList.subList(0, signInList.size - 1)
            }
            val lastDay = viewModel.readonlyState.value.run {
                if (signInList.isEmpty()) null else signInList.last()
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(createRef()) {
                        BottomBiasConstraint(title)(this)
                    },
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Each regular item's card tap goes through onItemClick for the caller's day
                // checks, while its button dispatches SignIn for that entry to the view model
                // directly, without those checks.
                normalDays?.let { days ->
                    items(days) {
                        SignInItem(it, isFinished, { onItemClick.invoke(it) }) {
                            viewModel.handleAction(SignInAction.SignIn(it))
                        }
                    }
                }

                // The last entry is added as its own item with the FullLineSpan span, after all
                // regular items, and is wired the same way as the regular ones.
                lastDay?.let { last ->
                    item(span = FullLineSpan) {
                        SignInBigItem(Modifier, last, isFinished, { onItemClick.invoke(last) }) {
                            viewModel.handleAction(SignInAction.SignIn(last))
                        }
                    }
                }
            }
        }

        // This indicator's condition reads the same loading flag that hides the grid, so the two never
        // show together.
        loadingAnimWithCondition(
            modifier = Modifier.constrainAs(createRef()) {
                CenterInParentConstraint(this)
            },
            visible = { viewModel.readonlyState.value.loading }
        )


        // The top bar is shown at all times, including during loading, with showTopAssets set to
        // true; onAssetsClick is passed as its content parameter.
        CommonTopBar(
            modifier = Modifier.constrainAs(createRef()) {
                TopStartConstraint(this)
            },
            onDismiss = onDismiss,
            content = onAssetsClick,
            showTopAssets = true
        )
    }
}


/**
 * Takes its view model from Hilt and its context from LocalContext by default; the context is used
 * only to read the already-received message string.
 */
@Composable
fun SignInDialog(
    viewModel: SignInViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    onAssetsClick: () -> Unit,
    onDismiss: () -> Unit
) {

    // Keyed on Unit, this effect runs once when the dialog enters composition and not on later
    // recompositions, so Load is dispatched once each time the dialog is shown.
    LaunchedEffect(Unit) {
        // launch data
        viewModel.handleAction(SignInAction.Load)
    }

    // isFinished is passed as a lambda so each item reads the latest signed value at draw time.
    SignInScreen(
        viewModel = viewModel,
        isFinished = {
            viewModel.readonlyState.value.signed
        },
        onDismiss = onDismiss,
        onItemClick = { signInInfo ->
            viewModel.readonlyState.value.apply {
                // For example, with signed true and a state signInDays of 3, clicking day 3 or day
                // 5 shows the message and clicking day 2 does nothing. With signed false, readonly
                // false and a state signInDays of 3, only clicking day 3 dispatches SignIn.
                if (signed) {
                    // After the flow is finished, clicking any entry whose signInDays is at or past the
                    // state's signInDays only shows the already-received message; nothing is claimed.
                    if (signInInfo.signInDays >= viewModel.readonlyState.value.signInDays) {
                        yl2.b(context.getString(R.string.text_click_claim_received))
                    }
                } else {
                    // Before finishing, a click claims only when readonly is false and the entry's signInDays
                    // equals the state's signInDays, so clicking other days does nothing.
                    if (!readonly && signInInfo.signInDays == viewModel.readonlyState.value.signInDays) {
                        // This dispatches the same SignIn action the claim button sends, so a card
                        // tap reaches the view model in the same way, but only for the current
                        // day.
                        viewModel.handleAction(SignInAction.SignIn(signInInfo))
                    }
                }
            }
        },
        onAssetsClick = onAssetsClick
    )
}
