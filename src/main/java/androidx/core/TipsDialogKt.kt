/*
 * Shows the tips screen in a dialog and assembles a ConstraintLayout by hand instead of through
 * the ConstraintLayout composable. TipsDialog wraps TipsScreenEntry, which calls TipsScreen.
 * TipsScreen keeps one Measurer, ConstraintLayoutScope and layout flag across recompositions. It
 * gets a measure policy and a layout-changed callback from them, then hands the scope and callback
 * to TipsScreenContent so the content can register constraints and ask for a new measure.
 */
package androidx.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.velvetix.paintingpuzzle.base.compose.window.AndroidDialog

@Composable
fun TipsDialog(onDismiss: () -> Unit) {
    // Setting usePlatformDefaultWidth and decorFitsSystemWindows to false lets the content span
    // the whole window instead of the platform's default dialog width.
    AndroidDialog(
        onCloseRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        TipsScreenEntry(onDismiss)
    }
}

@Composable
fun TipsScreen(onDismiss: () -> Unit) {
    BaseAnimatedVisibilityScope {
        val scope = this
        val commonModifier = Modifier.fillMaxSize()
        val measurer = remember { Measurer() }
        val constraintLayoutScope = remember { ConstraintLayoutScope() }
        val isLayout = remember { mutableStateOf(false) }
        // The scope, flag and measurer are remembered, so the policy and the content share the
        // same instances; the policy measures with the constraints the content records in that
        // scope.
        val (measurePolicy, onLayoutChanged) = rememberConstraintLayoutMeasurePolicy(
            257,
            constraintLayoutScope,
            isLayout,
            measurer
        )

        MultiMeasureLayout(
            modifier = commonModifier.semantics(properties = DesignInfoSemantics(measurer)),
            content = {
                TipsScreenContent(
                    constraintLayoutScope = constraintLayoutScope,
                    visibilityScope = scope,
                    onLayoutChanged = onLayoutChanged,
                    onDismiss = onDismiss
                ).invoke()
            },
            measurePolicy = measurePolicy
        )
    }
}

@Composable
fun TipsScreenEntry(onDismiss: () -> Unit) = TipsScreen(
    onDismiss = onDismiss
)
