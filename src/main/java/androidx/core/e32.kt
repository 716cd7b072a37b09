package androidx.core

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** ResponsiveText. */
object e32 {
    @Composable
    fun a(modifier: Modifier = Modifier, text: String, style: TextStyle = LocalTextStyle.current) =
        ResponsiveText(modifier, text, style = style)
}
