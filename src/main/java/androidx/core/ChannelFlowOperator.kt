/*
 * Base class for flow operators that wrap an upstream flow and emit through flowCollect, which
 * subclasses supply. Collection skips the channel only when the operator has the optional-channel
 * capacity and the merged context allows it. An unchanged context collects in place, and a context
 * with the same interceptor collects undispatched in the merged context. Anything else falls back
 * to ChannelFlow's channel, where collectTo feeds values into the producer scope.
 */
@file:OptIn(InternalCoroutinesApi::class)

package androidx.core

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector

abstract class ChannelFlowOperator<S, T>(
    @JvmField
    internal val transform: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(
    context,
    capacity,
    onBufferOverflow
) {
    /**
     * With an optional channel, collects directly when the context does not change, or in the new
     * context without dispatching when the interceptor stays the same; otherwise falls back to
     * the channel-based collection.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // -3 marks an optional channel
        when (capacity == -3) {
            true -> {
                val upstreamContext = currentCoroutineContext()
                // Elements of the operator's context replace same-key elements of the collector's
                // context. For example, an empty context leaves the context equal, so collection
                // is direct. Adding only a coroutine name keeps the interceptor the same and takes
                // the undispatched branch.
                val downstreamContext = upstreamContext + context
                when {
                    // Same context: collect directly
                    downstreamContext == upstreamContext -> flowCollect(collector)
                    downstreamContext[ContinuationInterceptor] == upstreamContext[ContinuationInterceptor]
                    -> collectWithContext(
                        collector = collector,
                        downstreamContext = downstreamContext
                    )
                    else -> super.collect(collector)
                }
            }
            else -> super.collect(collector)
        }
    }

    suspend fun collectWithContext(collector: FlowCollector<T>, downstreamContext: CoroutineContext) {
        withContextUndispatched(
            downstreamContext,
            withUndispatchedContextCollector(collector, currentCoroutineContext())
        ) { flowCollect(it) }
    }

    /**
     * This is used on the channel path: each value that flowCollect emits is sent into the
     * producer's channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        flowCollect(SendingCollector(scope))
    }

    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override fun toString(): String = "$transform -> ${super.toString()}"
}
