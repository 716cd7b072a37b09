package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The spinner. */
object rz0 {
    @Composable
    fun b(modifier: Modifier = Modifier, condition: () -> Boolean = AlwaysTrue) =
        loadingAnimWithCondition(modifier, visible = condition)
}
