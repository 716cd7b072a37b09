package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Fuses a shared flow with a buffer and context, as the flow library does. */
public final class FlowFusion {
    public static Flow fuse(SharedFlow flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        return SharedFlowKt.fuseSharedFlow(flow, context, capacity, overflow);
    }
}
