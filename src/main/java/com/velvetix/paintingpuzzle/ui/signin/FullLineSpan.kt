package com.velvetix.paintingpuzzle.ui.signin

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * A span that occupies the full line width of a [LazyGridItemSpanScope].
 */
object FullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Returns a [GridItemSpan] that occupies the full line width of the given [LazyGridItemSpanScope].
     *
     * @param scope The [LazyGridItemSpanScope] representing the available space.
     * @return A [GridItemSpan] with a length of [LazyGridItemSpanScope.maxLineSpan].
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(scope.maxLineSpan)
}
