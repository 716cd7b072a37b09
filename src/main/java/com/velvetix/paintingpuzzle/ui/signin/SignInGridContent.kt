/*
 * Fills a lazy grid with sign-in entries: one cell for each element of the list, then an optional
 * full-width entry with a decoration. An instance is passed where a LazyGridScope builder lambda
 * is expected, and the grid invokes it to declare its content. Every cell shares the view model,
 * the click callback and the sign-in callback, and each cell's click action is remembered against
 * the callback and its own entry.
 */
package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.SignInInfo
import com.velvetix.paintingpuzzle.R

class SignInGridContent(
    private val list: List<SignInInfo>?,
    private val decorItem: SignInInfo?,
    private val onSignIn: () -> Unit,
    private val onItemClick: (SignInInfo) -> Unit,
    private val model: SignInViewModel
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        if (list != null) {
            // A null list adds no cells here, and an empty list adds zero. Returning null as the
            // content type gives every cell the same type, so the grid can reuse composed cells
            // between positions.
            scope.items(
                count = list.size,
                contentType = { null }
            ) {
                // it is the cell index, running from 0 to list.size - 1.
                val signInItem = list[it]

                SignInItem(
                    signInItem,
                    ItemEnabledCheck(model),
                    remember(onItemClick, signInItem) {
                        // The action is kept across recompositions and rebuilt only when
                        // onItemClick or this entry changes. The enabled check is constructed anew
                        // on each composition.
                        ItemClickAction(onItemClick, signInItem)
                    },
                    onSignIn
                )
            }
        }
        // The big item spans the whole row, with a decoration image at its end
        if (decorItem != null) {
            // Declared after the list cells, so it follows them in the grid.
            scope.item(span = FullLineSpan) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    SignInBigItem(
                        Modifier.padding(top = 16.dp),
                        decorItem,
                        GridEnabledCheck(model),
                        remember(onItemClick, decorItem) {
                            GridClickAction(
                                onItemClick,
                                decorItem
                            )
                        },
                        onSignIn
                    )
                    // Drawn after the big item in the same Box, so it sits on top of it, centred
                    // vertically at the end edge. A null contentDescription leaves it out of
                    // accessibility.
                    Image(
                        painterResource(id = R.drawable.ic_sign_in_decorate),
                        contentDescription = null, modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .width(180.dp)
                    )
                }
            }
        }
    }
}
