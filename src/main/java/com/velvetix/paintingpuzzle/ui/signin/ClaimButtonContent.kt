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
 * @constructor Creates a [ClaimButtonContent] with the given [check] lambda.
 */
class ClaimButtonContent(private val check: () -> Boolean) {

    /**
     * Composable function that displays either the indicator or the text "Claim".
     *
     * @param baseButton A [RowScope] used for aligning the content within a row.
     */
    @Composable
    operator fun invoke(baseButton: RowScope) {
        // check is called during composition, so the branch follows whatever the lambda returns on
        // each recomposition.
        if (check()) {
            loadingAnimWithCondition()
        } else {
            // The label comes from a string resource, so it follows the device locale. The
            // colour's alpha byte is FF, so it is fully opaque.
            Text(
                text = stringResource(id = R.string.task_claim),
                fontSize = 20.sp,
                color = Color(0xFFA83B12)
            )
        }
    }
}
