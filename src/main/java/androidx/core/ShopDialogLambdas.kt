/*
 * Holds the four shop dialog item bodies in mutable fields, each defaulting to a top-level lambda;
 * each getter returns the field's current value, so reassigning one changes later results.
 */
package androidx.core

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ShopDialogLambdas {

    @JvmField
    var titleLambda: @Composable LazyGridItemScope.() -> Unit = TitleDialogLambda

    @JvmField
    var diamondLambda: @Composable LazyGridItemScope.() -> Unit = DiamondBoxLambda

    @JvmField
    var dividerLambda: @Composable LazyGridItemScope.() -> Unit = DividerLambda

    @JvmField
    var spacerLambda: @Composable LazyGridItemScope.() -> Unit = SpacerLambda

    fun getTitleLambda(): @Composable LazyGridItemScope.() -> Unit {
        return titleLambda
    }

    fun getDiamondLambda(): @Composable LazyGridItemScope.() -> Unit {
        return diamondLambda
    }

    fun getDividerLambda(): @Composable LazyGridItemScope.() -> Unit {
        return dividerLambda
    }

    fun getSpacerLambda(): @Composable LazyGridItemScope.() -> Unit {
        return spacerLambda
    }
}
