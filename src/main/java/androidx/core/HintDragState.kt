package androidx.core

import androidx.compose.ui.geometry.Offset

/**
 * The drag and hint state. phase 1 idle, 2 a hint chose the tray item [targetIndex] and its board [target], 3 the item
 * reported its centre ([baseOffset]; [offset] is minus that) and the finger moves from there to the target.
 */
data class HintDragState(
    val targetIndex: Int? = null,
    val target: Offset = Offset.Zero,
    val baseOffset: Offset = Offset.Zero,
    val offset: Offset = Offset.Zero,
    val phase: Int = 1,
    val isLoading: Boolean = false,
) {
    /**
     * The point the finger aims at: the board target shifted by offset, which is minus the item's
     * reported centre.
     */
    val targetOffset get() = target + offset
}
