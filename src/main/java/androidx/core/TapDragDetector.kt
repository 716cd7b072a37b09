/*
 * Turns each press into a drag gesture once it moves past touch slop, then reports its start, the
 * movement deltas and how it ended. awaitEachGesture restarts this sequence for every new press.
 * The first onDrag call carries the amount measured when slop was crossed, and each later call
 * carries that move's position change.
 */
package androidx.core

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

suspend fun PointerInputScope.detectTapDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (PointerInputChange, Offset) -> Unit
) {
    awaitEachGesture {
        // requireUnconsumed = false lets a press that another modifier already consumed still
        // start a gesture here.
        val down = awaitFirstDown(requireUnconsumed = false)
        var totalDrag = Offset.Zero
        var event: PointerInputChange?

        // Wait until the pointer moves past the slop, or the gesture is cancelled
        do {
            event = awaitTouchSlopOrCancellation(down.id) { change, dragAmount ->
                change.consume()
                totalDrag = dragAmount
            }
        } while (event != null && !event.isConsumed)

        // A null event means the pointer lifted or the gesture was cancelled before passing slop,
        // so no callback fires for that press.
        if (event != null) {
            // The start position is where slop was crossed, not the original down point.
            onDragStart(event.position)
            onDrag(event, totalDrag)

            // drag returns true when the pointer lifts normally and false when the drag is
            // cancelled, which picks onDragEnd or onDragCancel.
            val completed = drag(event.id) { change ->
                onDrag(change, change.positionChange())
                change.consume()
            }

            if (completed)
                onDragEnd()
            else
                onDragCancel()
        }
    }
}
