/*
 * Shows the account screen as a full-screen animated panel. AccountDialog reads the shared account
 * state and the view model's loading flag and passes them to AccountScreen. AccountScreen lays out
 * a background, a title and either AccountInfo or AccountLogin, depending on loggedIn.
 * AccountLogin launches a Google sign-in intent through an activity-result launcher and hands the
 * result to GoogleSignInHelper, together with onLogin and a lambda that clears the loading flag.
 * AccountDialog turns onLogin into an AccountEvent.Login for the view model, while the loader
 * overlay follows the shared MutableState flag.
 */
package com.velvetix.paintingpuzzle.ui.account

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.AppStateStore
import androidx.core.GoogleAccount
import androidx.core.GoogleSignInHelper
import androidx.core.AppImage
import androidx.core.BaseTitle
import androidx.core.CommonTopBar
import androidx.core.PrivacyPolicy
import androidx.core.bounceClick
import androidx.core.loadingAnimWithCondition
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.velvetix.paintingpuzzle.R
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * 账户界面：未登录时显示登录入口，已登录时显示账户信息
 */
@Composable
fun AccountDialog(viewModel: AccountViewModel = hiltViewModel(), onDismiss: () -> Unit) {
    // Account fields are read from AppStateStore as State values, so this screen recomposes when they
    // change, and it switches between login and info views through loggedIn.
    AccountScreen(
        uid = AppStateStore.userId,
        nickname = AppStateStore.nickname,
        avatarUrl = AppStateStore.avatarUrl,
        loggedIn = AppStateStore.loggedIn,
        loadingState = viewModel.loadingState,
        onLogin = { loginInfo ->
            viewModel.handleAction(
                AccountEvent.Login(
                    loginInfo.uid,
                    loginInfo.photoUrl,
                    loginInfo.name,
                    loginInfo.email,
                    2
                )
            )
        },
        onDismiss = onDismiss
    )
}

/**
 * Shows the signed-in profile as a round avatar from avatarUrl, the nickname and the UID; the
 * caller's Column stacks these three items top to bottom, centered horizontally.
 */
@Composable
private fun AccountInfo(
    uid: State<Int>,
    nickname: State<String>,
    avatarUrl: State<String>,
) {
    // Coil loads the avatar asynchronously; the default avatar drawable is drawn while it loads
    // and also when loading fails, and crossfade blends the loaded image in.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(
            data = avatarUrl.value,
        ).apply {
            placeholder(R.drawable.ic_avatar_default)
            error(R.drawable.ic_avatar_default)
            crossfade(true)
        }.build()
    )

    AppImage(
        painter = painter,
        modifier = Modifier
            .padding(top = 15.dp)
            .width(110.dp)
            .clip(CircleShape),
    )
    // account_nick_name is a format string that receives nickname.value as its argument; reading
    // .value here makes the text recompose when the nickname changes.
    Text(
        text = stringResource(id = R.string.account_nick_name, nickname.value),
        modifier = Modifier.padding(top = 10.dp),
        color = Color(0xFFCF6640),
        fontSize = 12.sp
    )
    // The UID is printed as a plain integer, so a uid of 1024 shows as "UID:1024".
    Text(text = "UID:${uid.value}", color = Color(0xFFCF6640), fontSize = 12.sp)
}

/**
 * Shows the signed-out state as the current UID and a Google button that starts sign-in; the
 * outcome comes back through onLogin, and this function writes loadingState only to set it to
 * false when the result is handled.
 */
@Composable
private fun AccountLogin(
    uid: State<Int>,
    loadingState: MutableState<Boolean>,
    onLogin: (GoogleAccount) -> Unit,
) {
    val context = LocalContext.current
    // The launcher is registered during composition so that the click handler below can launch it;
    // its callback is where the sign-in result is received.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            // The result intent goes to GoogleSignIn whether or not sign-in succeeded;
            // handleSignInResult receives the task and the login callback, and the trailing lambda clears the loading
            // flag.
            val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
            GoogleSignInHelper.INSTANCE.handleSignInResult(task, onLogin) {
                loadingState.value = false
            }
        }

    Text(text = "UID:${uid.value}", fontSize = 12.sp)
    // The Box fills the rest of the column's height, minus 30 dp of bottom padding, and centers
    // the button in that area.
    Box(
        modifier = Modifier
            .padding(bottom = 30.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AppImage(
            painter = painterResource(id = R.drawable.ic_google),
            modifier = Modifier
                .padding(top = 8.dp)
                .width(128.dp)
                .bounceClick {
                    // The sign-in intent comes from a client built with the current context; its
                    // result arrives in the launcher callback above, not here.
                    launcher.launch(GoogleSignInHelper.INSTANCE.getClient(context).signInIntent)
                }
        )
    }
}

/**
 * Lays out the whole panel in a ConstraintLayout inside AnimatedVisibility; contentBg is the
 * anchor that the title, the body column, the first decoration and the loader are constrained to.
 */
@Composable
private fun AccountScreen(
    uid: State<Int>,
    nickname: State<String>,
    avatarUrl: State<String>,
    loggedIn: State<Boolean>,
    loadingState: MutableState<Boolean>,
    onLogin: (GoogleAccount) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starting at false with a target of true makes AnimatedVisibility run its enter transition on
    // first composition; remember keeps this state, so recompositions such as a change of loggedIn
    // do not replay it.
    val transitionState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }
    // The container has no transition of its own, and each child's animateEnterExit supplies one:
    // tween(1200, 100) fades the content background in over 1200 ms after a 100 ms delay, the
    // title starts at 300 ms and the body at 600 ms, giving a staggered reveal.
    AnimatedVisibility(
        visibleState = transitionState,
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(id = R.drawable.ic_dialog_bg),
                contentScale = ContentScale.FillBounds
            ),
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val (contentBg, title) = createRefs()
            AppImage(
                painter = painterResource(id = R.drawable.ic_content_bg),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(contentBg) {
                        // A bias of 0.45 puts the content background's vertical center slightly
                        // above the middle of the screen.
                        centerVerticallyTo(parent, 0.45f)
                    }
                    .animateEnterExit(enter = fadeIn(tween(1200, 100)), exit = fadeOut())
            )
            BaseTitle(
                modifier = Modifier
                    .constrainAs(title) {
                        centerHorizontallyTo(contentBg)
                        // The title sits 23 dp below the top edge of the content background and is
                        // centered horizontally on it.
                        top.linkTo(contentBg.top, margin = 23.dp)
                    }
                    .animateEnterExit(enter = fadeIn(tween(500, 300)), exit = fadeOut()),
                stringId = if (loggedIn.value) {
                    R.string.account_account
                } else {
                    R.string.account_login
                }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(createRef()) {
                        // Linking to the title's bottom and the content background's bottom, with
                        // fillToConstraints, makes the column exactly as tall as the gap between
                        // them, which is the height the login Box fills.
                        linkTo(top = title.bottom, bottom = contentBg.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .animateEnterExit(enter = fadeIn(tween(500, 600)), exit = fadeOut()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // loggedIn.value is read here, so the body swaps between the info and login views
                // whenever the stored login state changes.
                if (loggedIn.value) {
                    AccountInfo(uid = uid, nickname = nickname, avatarUrl = avatarUrl)
                } else {
                    AccountLogin(uid = uid, loadingState = loadingState, onLogin)
                }
            }
            // 返回按钮
            CommonTopBar(
                modifier = Modifier
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                onDismiss = onDismiss
            )
            PrivacyPolicy(
                modifier = Modifier
                    .constrainAs(createRef()) {
                        centerHorizontallyTo(parent)
                        // A vertical bias of 0.98 keeps the privacy policy just above the bottom
                        // edge while it stays horizontally centered.
                        centerVerticallyTo(parent, 0.98f)
                    }
            )
            // The decorations are composed only in the signed-in view; the first sits 15 dp above
            // the bottom-right corner of the content background, and the second sits in the
            // top-right corner of the screen.
            if (loggedIn.value) {
                AppImage(
                    painter = painterResource(id = R.drawable.ic_account_decoration_1),
                    modifier = Modifier
                        .constrainAs(createRef()) {
                            end.linkTo(contentBg.end)
                            bottom.linkTo(contentBg.bottom, margin = 15.dp)
                        }
                        .width(344.dp)
                        .animateEnterExit(
                            enter = fadeIn(tween(800, 0)),
                            exit = fadeOut(tween(800, 0))
                        )
                )
                AppImage(
                    painter = painterResource(id = R.drawable.ic_account_decoration_2),
                    modifier = Modifier
                        .constrainAs(createRef()) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .width(258.dp)
                        .animateEnterExit(
                            enter = expandVertically(),
                            exit = shrinkVertically()
                        )
                )
            }
            // The loader comes last among the children, so it draws above them, centered on the
            // content background; visible is passed as a lambda, so loadingState is read inside
            // the loader rather than by this layout.
            val loadingRef = createRef()
            loadingAnimWithCondition(
                modifier = Modifier.constrainAs(loadingRef) { centerTo(contentBg) },
                visible = { loadingState.value }
            )
        }
    }

}
