/*
 * Supplies a blank lazy grid item 50 dp high, wrapped in a composable lambda like the other shop
 * items, to add vertical space.
 */
package androidx.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val SpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
    drawSpacer()
}

@Composable
fun LazyGridItemScope.drawSpacer() {
    Spacer(
        modifier = Modifier.height(50 .dp)
    )
}
