/*
 * Draws a splash screen in a ConstraintLayout while collecting the global login count, so
 * launcherAction runs one second after each 1. The layout has a full-size background, a
 * bottom-anchored image, a 195dp app-name image centered above it and loadingAnimWithCondition
 * placed below that.
 */
package androidx.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.global.GlobalState

@Composable
fun LaunchedScreen(launcherAction: () -> Unit) {
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(key1 = Unit, block = {
        GlobalState.instance.loginCountFlow.collect(
            DelayedAction(launcherAction)
        )
    })
    ConstraintLayout {
        val (viewRef, logoRef) = createRefs()
        BackgroundImage(
            painter = painterResource(R.drawable.ic_splash_screen_bg),
            modifier = Modifier.fillMaxSize(),
        )
        AppImage(
            painterResource(R.drawable.ic_splash_bottom_bg),
            modifier = Modifier.fillMaxWidth().constrainAs(logoRef, BottomAnchorConstraint),
        )
        AppImage(
            painterResource(R.drawable.ic_app_name),
            modifier = Modifier.width(195.dp).constrainAs(
                viewRef,
                remember(logoRef) { CenterAboveReferenceConstraint(logoRef) },
            )
        )
        val buttonRef = createRef()
        loadingAnimWithCondition(
            modifier = Modifier.constrainAs(
                buttonRef,
                remember(viewRef) { BelowReferenceConstraint(viewRef) },
            )
        )
    }
}
