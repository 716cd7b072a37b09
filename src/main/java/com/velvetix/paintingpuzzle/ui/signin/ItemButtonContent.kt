package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.core.loadingAnimWithCondition

import com.velvetix.paintingpuzzle.R

/**
 * Represents the content of a button that displays "Claim" or an indicator
 * based on a boolean check.
 *
 * @property check A lambda that returns a boolean indicating whether to show the indicator.
 * @constructor Creates a [ItemButtonContent] with the given [check] lambda.
 */
class ItemButtonContent(private val check: () -> Boolean) {
    @Composable
    operator fun invoke(baseButton: RowScope) {
        // When check() is true the indicator replaces the label entirely. The text is composed
        // only in the false branch.
        if (check()) {
            loadingAnimWithCondition()
        } else {
            // Same resource, size and colour as ClaimButtonContent. Change both together to keep
            // the buttons matching.
            Text(
                text = stringResource(id = R.string.task_claim),
                fontSize = 20.sp,
                color = Color(0xFFA83B12)
            )
        }
    }
}
