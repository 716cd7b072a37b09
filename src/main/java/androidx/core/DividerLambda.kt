/*
 * Draws a dividing line as one lazy grid item, wrapped in a composable lambda like the other shop
 * items.
 */
package androidx.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velvetix.paintingpuzzle.R

val DividerLambda: @Composable LazyGridItemScope.() -> Unit = {
    drawDivider()
}

@Composable
fun LazyGridItemScope.drawDivider() {
    // The 18 dp vertical padding makes the item 36 dp taller than the line image.
    Box(
        Modifier.padding(vertical = 18 .dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_shop_dividing_line),
            contentDescription = null,
            modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .width(235 .dp)
        )
    }
}
