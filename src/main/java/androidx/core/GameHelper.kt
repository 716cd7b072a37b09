package androidx.core

import android.content.res.Resources
import androidx.compose.ui.geometry.Offset

/** Game helpers. */
object GameHelper {
    /**
     * Adds items in place and returns the same list, so calls can be chained.
     */
    fun <T> addAll(list: MutableList<T>, items: List<T>): MutableList<T> = list.apply { addAll(items) }

    /** A drop counts when the piece's centre comes within 30 dp of its place. */
    fun isOnTarget(target: Offset, drop: Offset): Boolean = (target - drop).getDistance() <= 30 * Resources.getSystem().displayMetrics.density
}
