// Stands in for Compose's Android pointerInteropFilter: hands pointer events on as MotionEvents.
package androidx.compose.ui.input.pointer

import android.view.MotionEvent
import androidx.compose.ui.Modifier

fun Modifier.pointerInteropFilter(onTouchEvent: (MotionEvent) -> Boolean): Modifier = pointerInput(onTouchEvent) {
    awaitPointerEventScope {
        var downTime = 0L
        while (true) {
            val event = awaitPointerEvent()
            // Only the first pointer is passed on; Android's filter builds multi-pointer events.
            val change = event.changes.firstOrNull() ?: continue
            val action = when (event.type) {
                PointerEventType.Press -> MotionEvent.ACTION_DOWN.also { downTime = change.uptimeMillis }
                PointerEventType.Release -> MotionEvent.ACTION_UP
                PointerEventType.Move -> if (change.pressed) MotionEvent.ACTION_MOVE else continue
                else -> continue
            }
            val motion = MotionEvent.obtain(downTime, change.uptimeMillis, action, change.position.x, change.position.y, 0)
            if (onTouchEvent(motion)) event.changes.forEach { it.consume() }
            motion.recycle()
        }
    }
}
