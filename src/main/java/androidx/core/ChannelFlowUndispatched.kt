package androidx.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] on [value] with exactly [newContext] and no dispatch; callers use it only when the
 * interceptor stays the same.
 */
internal suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, block: suspend (V) -> T): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        block.startCoroutineUninterceptedOrReturn(value, object : Continuation<T> {
            // block sees exactly newContext as its context.
            override val context: CoroutineContext get() = newContext
            // Resumes uCont directly with no dispatch, on whatever thread finished block.
            override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
        })
    }

/** A collector that hands each value to [collector] back in [emitContext], where it collects. */
internal fun <T> withUndispatchedContextCollector(collector: FlowCollector<T>, emitContext: CoroutineContext): FlowCollector<T> =
    FlowCollector { value -> withContextUndispatched(emitContext, value) { collector.emit(it) } }
