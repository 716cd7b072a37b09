package androidx.core

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The outer composable of every activity: the app theme around its content. */
object wk2 {
    @Composable
    fun a(content: @Composable () -> Unit) {
        MaterialTheme(typography = AppTypography.typography, content = content)
    }
}
