package androidx.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** CommonComposables.kt in declaration order (c, CloseButton, has no caller). */
object tf {
    @Composable
    fun a(content: @Composable AnimatedVisibilityScope.() -> Unit) = BaseAnimatedVisibilityScope(content)

    @Composable
    fun b(modifier: Modifier = Modifier, stringId: Int) = BaseTitle(modifier, stringId)

    /** CommonTopBar: each screen names the back click, the assets click and the assets flag its own way. */
    @Composable
    fun d(
        modifier: Modifier = Modifier,
        onDismiss: () -> Unit = {},
        onClose: () -> Unit = onDismiss,
        leadingButtonClick: () -> Unit = onClose,
        onBackClick: () -> Unit = leadingButtonClick,
        moreCoin: () -> Unit = {},
        onCollectionClick: () -> Unit = moreCoin,
        more: Boolean = false,
        showAssets: Boolean = more,
    ) = CommonTopBar(modifier, onDismiss = onBackClick, content = onCollectionClick, showTopAssets = showAssets)

    @Composable
    fun e(modifier: Modifier) = PrivacyPolicy(modifier)
}
