/*
 * Draws the shop title picture above a dividing line as one lazy grid item, through a composable
 * lambda that ShopDialogLambdas uses as its default title body.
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

val TitleDialogLambda: @Composable LazyGridItemScope.() -> Unit = {
    drawTitleAndDivider()
}

@Composable
fun LazyGridItemScope.drawTitleAndDivider() {
    // Only the 70 dp top inset is nonzero, leaving space above the title.
    Box(
        Modifier.padding(
            start = 0 .dp, end = 0 .dp, top = 70 .dp, bottom = 0 .dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_shop_title),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(bottom = 10 .dp)
                .width(189 .dp)
        )
        // Both images share the Box, so the line's bottom sits on the box's bottom, 10 dp below
        // the title image when the padded title is the taller child.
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
