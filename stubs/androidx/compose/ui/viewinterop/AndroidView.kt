// Stands in for Compose's AndroidView: makes the View, updates it and lays it out in the slot (nothing is drawn).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    // The View is never attached to a parent, unlike on Android.
    val view = remember { factory(context) }
    // Unlike Android, update isn't run again when state it reads changes.
    SideEffect { update(view) }
    Layout({}, modifier) { _, c ->
        view.measure(spec(c.minWidth, c.maxWidth), spec(c.minHeight, c.maxHeight))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        layout(c.constrainWidth(view.measuredWidth), c.constrainHeight(view.measuredHeight)) {}
    }
}

private fun spec(min: Int, max: Int): Int = when {
    min == max -> MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY)
    max != Constraints.Infinity -> MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
    else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
}
