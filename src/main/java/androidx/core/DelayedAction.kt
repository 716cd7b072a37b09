/*
 * Collects Int values; each emitted 1 waits one second and then calls launcherAction, and other
 * values do nothing.
 */
package androidx.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedAction(val launcherAction: () -> Unit) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value == 1) {
            delay(1000)
            launcherAction.invoke()
        }
    }
}
