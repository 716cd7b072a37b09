// Stands in for androidx.constraintlayout.compose: ConstraintLayout laid out by constraintlayout-core's solver.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.Optimizer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    optimizationLevel: Int = Optimizer.OPTIMIZATION_STANDARD,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    val measurer = remember { Measurer() }
    val scope = remember { ConstraintLayoutScope() }
    val remeasure = remember { mutableStateOf(false) }
    val (measurePolicy, onHelpersChanged) =
        rememberConstraintLayoutMeasurePolicy(optimizationLevel, scope, remeasure, measurer)
    @Suppress("DEPRECATION")
    MultiMeasureLayout(modifier.semantics { designInfoProvider = measurer }, {
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        scope.content()
        if (scope.helpersHashCode != helpersHashCode) onHelpersChanged()
    }, measurePolicy)
}

/** The children find their constraints through Modifier.layoutId(id) and [constraintSet]'s createRefFor(id). */
@Composable
fun ConstraintLayout(
    constraintSet: ConstraintSet,
    modifier: Modifier = Modifier,
    optimizationLevel: Int = Optimizer.OPTIMIZATION_STANDARD,
    content: @Composable () -> Unit,
) {
    val measurer = remember { Measurer() }
    val measurePolicy = remember(constraintSet, optimizationLevel) {
        MeasurePolicy { measurables, constraints ->
            val scope = ConstraintSetScope().apply(constraintSet.description)
            measurer.measure(this, constraints, measurables, scope, optimizationLevel)
        }
    }
    @Suppress("DEPRECATION")
    MultiMeasureLayout(modifier.semantics { designInfoProvider = measurer }, content, measurePolicy)
}

/** The measure policy of a ConstraintLayout, and the call that makes it measure again when its helpers change. */
@Composable
fun rememberConstraintLayoutMeasurePolicy(
    optimizationLevel: Int,
    scope: ConstraintLayoutScope,
    remeasureRequesterState: MutableState<Boolean>,
    measurer: Measurer,
): Pair<MeasurePolicy, () -> Unit> = remember(optimizationLevel, scope, measurer) {
    MeasurePolicy { measurables, constraints ->
        remeasureRequesterState.value
        measurer.measure(this, constraints, measurables, scope, optimizationLevel)
    } to { remeasureRequesterState.value = !remeasureRequesterState.value }
}

private val PARENT = Any()

class ConstrainedLayoutReference(val id: Any) {
    val top = HorizontalAnchor(id, Type.TOP)
    val bottom = HorizontalAnchor(id, Type.BOTTOM)
    // Start and end are always left and right here, and the root is never set right-to-left; the
    // library's start and end follow the layout direction.
    val start = VerticalAnchor(id, Type.LEFT)
    val end = VerticalAnchor(id, Type.RIGHT)
}

class HorizontalAnchor internal constructor(internal val id: Any, internal val type: Type)
class VerticalAnchor internal constructor(internal val id: Any, internal val type: Type)

/**
 * Only fillToConstraints and wrapContent exist here; the library's Dimension also has fixed dp
 * values, percent, matchParent and preferred forms.
 */
class Dimension private constructor(internal val behaviour: DimensionBehaviour) {
    companion object {
        val fillToConstraints = Dimension(DimensionBehaviour.MATCH_CONSTRAINT)
        val wrapContent = Dimension(DimensionBehaviour.WRAP_CONTENT)
    }
}

/**
 * Only Spread and Packed exist here; the library also has SpreadInside and a Packed form that
 * takes a bias.
 */
class ChainStyle private constructor(internal val style: Int) {
    companion object {
        val Spread = ChainStyle(ConstraintWidget.CHAIN_SPREAD)
        val Packed = ChainStyle(ConstraintWidget.CHAIN_PACKED)
    }
}

internal class Link(val from: Type, val to: Any, val toType: Type, val margin: Dp)

/**
 * Only anchors, size and bias can be set here; the library's scope also has a baseline anchor,
 * visibility and transforms such as alpha and rotation.
 */
class ConstrainScope internal constructor() {
    val parent = ConstrainedLayoutReference(PARENT)
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    private val links = ArrayList<Link>()
    private var horizontalBias = 0.5f
    private var verticalBias = 0.5f

    val top = HorizontalAnchorable(Type.TOP)
    val bottom = HorizontalAnchorable(Type.BOTTOM)
    val start = VerticalAnchorable(Type.LEFT)
    val end = VerticalAnchorable(Type.RIGHT)

    inner class HorizontalAnchorable internal constructor(private val type: Type) {
        // There is no goneMargin argument here, unlike the library.
        fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
            links += Link(type, anchor.id, anchor.type, margin)
        }
    }

    inner class VerticalAnchorable internal constructor(private val type: Type) {
        fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
            links += Link(type, anchor.id, anchor.type, margin)
        }
    }

    fun linkTo(start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = 0.dp, endMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.start.linkTo(start, startMargin)
        this.end.linkTo(end, endMargin)
        horizontalBias = bias
    }

    fun linkTo(top: HorizontalAnchor, bottom: HorizontalAnchor, topMargin: Dp = 0.dp, bottomMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.top.linkTo(top, topMargin)
        this.bottom.linkTo(bottom, bottomMargin)
        verticalBias = bias
    }

    fun centerTo(other: ConstrainedLayoutReference) {
        centerHorizontallyTo(other)
        centerVerticallyTo(other)
    }

    fun centerHorizontallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) = linkTo(other.start, other.end, bias = bias)

    fun centerVerticallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) = linkTo(other.top, other.bottom, bias = bias)

    internal fun applyTo(widget: ConstraintWidget, widgets: Map<Any, ConstraintWidget>, density: Density) {
        widget.horizontalDimensionBehaviour = width.behaviour
        widget.verticalDimensionBehaviour = height.behaviour
        widget.horizontalBiasPercent = horizontalBias
        widget.verticalBiasPercent = verticalBias
        for (link in links) {
            val target = widgets[link.to] ?: continue
            widget.connect(link.from, target, link.toType, with(density) { link.margin.roundToPx() })
        }
    }
}

internal data class Chain(val ids: List<Any>, val style: ChainStyle) {
    fun applyTo(widgets: Map<Any, ConstraintWidget>) {
        val parent = widgets.getValue(PARENT)
        val chain = ids.mapNotNull { widgets[it] }
        chain.forEachIndexed { i, widget ->
            if (i == 0) widget.connect(Type.TOP, parent, Type.TOP, 0)
            else widget.connect(Type.TOP, chain[i - 1], Type.BOTTOM, 0)
            if (i == chain.lastIndex) widget.connect(Type.BOTTOM, parent, Type.BOTTOM, 0)
            else widget.connect(Type.BOTTOM, chain[i + 1], Type.TOP, 0)
        }
        chain.firstOrNull()?.verticalChainStyle = style.style
    }
}

abstract class ConstraintLayoutBaseScope internal constructor() {
    internal val chains = ArrayList<Chain>()

    /** Changes when the helpers (chains) made in the last composition change. */
    val helpersHashCode: Int get() = chains.hashCode()

    open fun reset() {
        chains.clear()
    }

    /**
     * Returns nothing, and only vertical chains exist here; the library returns a chain reference
     * that can itself be constrained, and it also has createHorizontalChain.
     */
    fun createVerticalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        chains += Chain(elements.map { it.id }, chainStyle)
    }
}

class ConstraintLayoutScope : ConstraintLayoutBaseScope() {
    private val refs = ArrayList<ConstrainedLayoutReference>()
    private var count = 0

    /** The n-th call after [reset] gives the same reference on every composition. */
    fun createRef(): ConstrainedLayoutReference =
        refs.getOrElse(count) { ConstrainedLayoutReference(count).also { refs += it } }.also { count++ }

    fun createRefs() = ConstrainedLayoutReferences(this)

    override fun reset() {
        super.reset()
        count = 0
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        then(ConstrainAs(ref.id, constrainBlock))
}

/** Each component made by destructuring is the next createRef(). */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
    operator fun component5() = scope.createRef()
    /**
     * Destructuring stops at six refs here; the library's goes up to sixteen.
     */
    operator fun component6() = scope.createRef()
}

private class ConstrainAs(val id: Any, val block: ConstrainScope.() -> Unit) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ConstrainAs
}

/**
 * Only the Kotlin DSL form exists here; the library can also build a ConstraintSet from a JSON5
 * string.
 */
class ConstraintSet(internal val description: ConstraintSetScope.() -> Unit)

class ConstraintSetScope internal constructor() : ConstraintLayoutBaseScope() {
    internal val blocks = HashMap<Any, MutableList<ConstrainScope.() -> Unit>>()

    fun createRefFor(id: Any) = ConstrainedLayoutReference(id)

    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) {
        blocks.getOrPut(ref.id) { ArrayList() } += constrainBlock
    }
}

/**
 * Holds a Measurer, which has no getDesignInfo here; in the library the key holds a
 * DesignInfoProvider that tools query for the layout.
 */
private val DesignInfoProviderKey = SemanticsPropertyKey<Measurer>("DesignInfoProvider")

/** The measurer of a ConstraintLayout, published in its semantics for tools. */
var SemanticsPropertyReceiver.designInfoProvider by DesignInfoProviderKey

@JvmName("putDesignInfoProvider")
fun SemanticsPropertyReceiver.setDesignInfoProvider(provider: Measurer) {
    designInfoProvider = provider
}

/** Builds the solver's widgets from the children and their constraints, solves, and places the children. */
class Measurer : BasicMeasure.Measurer {
    private var maxWidth = Constraints.Infinity
    private var maxHeight = Constraints.Infinity
    private val placeables = HashMap<Measurable, Placeable>()

    /** The widgets of the last measure (the parent and one child widget per composable). */
    var root = ConstraintWidgetContainer()
        private set

    internal fun measure(
        scope: MeasureScope,
        constraints: Constraints,
        measurables: List<Measurable>,
        layoutScope: ConstraintLayoutBaseScope,
        optimizationLevel: Int,
    ): MeasureResult {
        maxWidth = constraints.maxWidth
        maxHeight = constraints.maxHeight
        placeables.clear()
        val root = ConstraintWidgetContainer().also { root = it }
        root.measurer = this
        root.setOptimizationLevel(optimizationLevel)
        val widgets = HashMap<Any, ConstraintWidget>()
        widgets[PARENT] = root
        val blocks = ArrayList<Pair<ConstraintWidget, ConstrainScope.() -> Unit>>()
        for (measurable in measurables) {
            val widget = ConstraintWidget()
            widget.companionWidget = measurable
            widget.horizontalDimensionBehaviour = DimensionBehaviour.WRAP_CONTENT
            widget.verticalDimensionBehaviour = DimensionBehaviour.WRAP_CONTENT
            root.add(widget)
            val data = measurable.parentData as? ConstrainAs
            val id = data?.id ?: measurable.layoutId ?: continue
            widgets[id] = widget
            if (data != null) blocks += widget to data.block
            if (layoutScope is ConstraintSetScope) layoutScope.blocks[id]?.forEach { blocks += widget to it }
        }
        for ((widget, block) in blocks) ConstrainScope().apply(block).applyTo(widget, widgets, scope)
        for (chain in layoutScope.chains) chain.applyTo(widgets)

        val (widthMode, widthSize) = mode(constraints.minWidth, constraints.maxWidth)
        val (heightMode, heightSize) = mode(constraints.minHeight, constraints.maxHeight)
        root.horizontalDimensionBehaviour =
            if (widthMode == BasicMeasure.EXACTLY) DimensionBehaviour.FIXED else DimensionBehaviour.WRAP_CONTENT
        root.verticalDimensionBehaviour =
            if (heightMode == BasicMeasure.EXACTLY) DimensionBehaviour.FIXED else DimensionBehaviour.WRAP_CONTENT
        root.width = widthSize
        root.height = heightSize
        root.minWidth = constraints.minWidth
        root.minHeight = constraints.minHeight
        root.measure(optimizationLevel, widthMode, widthSize, heightMode, heightSize, 0, 0, 0, 0)

        for (widget in root.children) {
            val measurable = widget.companionWidget as Measurable
            val placeable = placeables[measurable]
            if (placeable == null || placeable.width != widget.width || placeable.height != widget.height) {
                placeables[measurable] = measurable.measure(Constraints.fixed(widget.width, widget.height))
            }
        }
        return scope.layout(constraints.constrainWidth(root.width), constraints.constrainHeight(root.height)) {
            for (widget in root.children) placeables[widget.companionWidget]?.place(widget.x, widget.y)
        }
    }

    private fun mode(min: Int, max: Int) = when {
        min == max -> BasicMeasure.EXACTLY to max
        max != Constraints.Infinity -> BasicMeasure.AT_MOST to max
        else -> BasicMeasure.UNSPECIFIED to 0
    }

    override fun measure(widget: ConstraintWidget, measure: BasicMeasure.Measure) {
        val measurable = widget.companionWidget as? Measurable ?: return
        val (minWidth, maxWidth) = range(measure.horizontalBehavior, measure.horizontalDimension, measure.measureStrategy, maxWidth)
        val (minHeight, maxHeight) = range(measure.verticalBehavior, measure.verticalDimension, measure.measureStrategy, maxHeight)
        val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        placeables[measurable] = placeable
        measure.measuredWidth = placeable.width
        measure.measuredHeight = placeable.height
        // Read only when a constraint needs it, as the library does: reading it lays the child out, and a child
        // measured again later in the pass then asks this layout to measure again, without end.
        val baseline = if (widget.getAnchor(Type.BASELINE).hasDependents()) placeable[FirstBaseline] else AlignmentLine.Unspecified
        measure.measuredHasBaseline = baseline != AlignmentLine.Unspecified
        measure.measuredBaseline = baseline
    }

    /** FIXED, and MATCH_CONSTRAINT once the solver gives its size, take that size; the rest wrap their content. */
    private fun range(behaviour: DimensionBehaviour, size: Int, strategy: Int, max: Int) = when {
        behaviour == DimensionBehaviour.FIXED -> size to size
        behaviour == DimensionBehaviour.MATCH_CONSTRAINT && strategy != BasicMeasure.Measure.SELF_DIMENSIONS -> size to size
        else -> 0 to max
    }

    override fun didMeasures() {}
}
