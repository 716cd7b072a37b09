package androidx.core

import androidx.compose.ui.geometry.Offset

/**
 * The drag and hint state. phase 1 idle, 2 a hint chose the tray item [index] and its board [target], 3 the item
 * reported its centre ([delta]; [offset] is minus that) and the finger moves from there to the target.
 */
data class fs2(
    val index: Int? = null,
    val target: Offset = Offset.Zero,
    val delta: Offset = Offset.Zero,
    val offset: Offset = Offset.Zero,
    val phase: Int = 1,
    val isLoading: Boolean = false,
) {
    val targetIndex get() = index
    val baseOffset get() = delta
    val targetOffset get() = target + offset
    fun e() = offset
    fun g() = phase
    fun h() = isLoading

    companion object {
        @JvmStatic
        fun b(v: fs2, index: Int?, target: Offset, delta: Offset, offset: Offset, phase: Int, isLoading: Boolean, mask: Int, marker: Any?) =
            fs2(keep(mask, 0, v.index, index), keep(mask, 1, v.target, target), keep(mask, 2, v.delta, delta),
                keep(mask, 3, v.offset, offset), keep(mask, 4, v.phase, phase), keep(mask, 5, v.isLoading, isLoading))
    }
}
