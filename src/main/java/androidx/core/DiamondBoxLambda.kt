/*
 * Draws the diamond box picture as one lazy grid item: a composable lambda calls a
 * LazyGridItemScope extension that puts a fixed-width image in a Box.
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

/**
 * ShopDialogLambdas uses this value as its default diamond item body.
 */
val DiamondBoxLambda: @Composable LazyGridItemScope.() -> Unit = {
    drawDiamondBox()
}

@Composable
fun LazyGridItemScope.drawDiamondBox() {
    Box(
        Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_shop_diamond_box),
            contentDescription = null,
            modifier =
            Modifier
                .padding(end = 12 .dp)
                .align(Alignment.BottomEnd)
                .width(149 .dp)
        )
    }
}
