/*
 * Computes min and max intrinsic widths and heights for a MeasurePolicy by running its normal
 * measure pass on wrapped children. Each function wraps every measurable in a
 * DefaultIntrinsicMeasurable tagged Min or Max and Width or Height. It then measures in an
 * IntrinsicsMeasureScope that copies the given scope's layout direction and returns the matching
 * dimension of the resulting layout. The top-level intrinsic functions only forward to the object,
 * and the private measure extension lets a MeasurePolicy be called with the scope passed as an
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object IntrinsicMeasureUtils {

    /**
     * The width is left unbounded and the height is capped at the given value. For height = 100
     * the constraints are minWidth 0, maxWidth Infinity, minHeight 0 and maxHeight 100, and the
     * width of the measured layout is the answer.
     */
    fun minIntrinsicWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val mapped = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Width
            )
        }
        // The layout is built only so its size can be read; none of its children are placed here.
        val width = measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ),
            mapped,
            Constraints(0, Constraints.Infinity, 0, height)
        ).width
        return width
    }

    /**
     * Mirrors minIntrinsicWidth on the other axis: width caps maxWidth, height is unbounded, and
     * the layout's height is returned. Width must not be negative, because it becomes maxWidth
     * above a minWidth of 0.
     */
    fun minIntrinsicHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val mapped = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Height
            )
        }
        val height = measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ),
            mapped,
            Constraints(0, width, 0, Constraints.Infinity)
        ).height
        return height
    }

    /**
     * Uses the same constraints as minIntrinsicWidth. Only the Max tag on the wrapped children
     * differs, so any difference between the two results comes from what the children report.
     */
    fun maxIntrinsicWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val mapped = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Width
            )
        }
        val width = measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ),
            mapped,
            Constraints(0, Constraints.Infinity, 0, height)
        ).width
        return width
    }


    /**
     * Uses the same constraints as minIntrinsicHeight, with the children tagged Max.
     */
    fun maxIntrinsicHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val mapped = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Height
            )
        }
        val height = measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ),
            mapped,
            Constraints(0, width, 0, Constraints.Infinity)
        ).height
        return height
    }
}


/**
 * Forwards its arguments, in the same order, to the matching IntrinsicMeasureUtils function.
 */
fun intrinsicMinWidth(
    measurePolicy: MeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int = IntrinsicMeasureUtils.minIntrinsicWidth(measurePolicy, intrinsicMeasureScope, measurables, height)

fun intrinsicMinHeight(
    measurePolicy: MeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int = IntrinsicMeasureUtils.minIntrinsicHeight(measurePolicy, intrinsicMeasureScope, measurables, width)

fun intrinsicMaxWidth(
    measurePolicy: MeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int = IntrinsicMeasureUtils.maxIntrinsicWidth(measurePolicy, intrinsicMeasureScope, measurables, height)

fun intrinsicMaxHeight(
    measurePolicy: MeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int = IntrinsicMeasureUtils.maxIntrinsicHeight(measurePolicy, intrinsicMeasureScope, measurables, width)

/** The policy's measure, which is a MeasureScope extension, called with the scope as first argument. */
private fun MeasurePolicy.measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints) =
    with(this) { scope.measure(measurables, constraints) }
