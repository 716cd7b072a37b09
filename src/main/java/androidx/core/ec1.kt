package androidx.core

import androidx.compose.ui.Modifier

/** bounceClick: a with a press scale, b with the usual one. */
object ec1 {
    fun a(modifier: Modifier, pressScale: Float, onClick: () -> Unit) = modifier.bounceClick(pressScale, onClick)

    fun b(modifier: Modifier, onClick: () -> Unit) = modifier.bounceClick(onClick = onClick)
}
