/*
 * Holds shared sentinel symbols and helpers for state flows: wrap creates a MutableStateFlow, and
 * createBuffer decides whether buffering settings need a state flow fused into a shared flow.
 */
package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class ChannelSentinels {

    
    /**
     * NONE and PENDING are single shared instances, so code can test for them by identity.
     */
    public static final Symbol NONE = new Symbol("NONE");
    
    public static final Symbol PENDING = new Symbol("PENDING");

    
    public static final MutableStateFlow wrap(Object obj) {
        // null is stored as NullSurrogateKt.NULL, so the flow never holds a raw null.
        if (obj == null) {
            obj = NullSurrogateKt.NULL;
        }
        return StateFlowKt.MutableStateFlow(obj);
    }

    public static final Flow createBuffer(StateFlow flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        // The flow is returned unchanged only when overflow is DROP_OLDEST and capacity is 0, 1 or
        // -2; for example capacity 1 with DROP_OLDEST returns the flow, while capacity 3, or any
        // capacity with another overflow policy, fuses.
        return ((capacity < 0 || capacity >= 2) && capacity != -2) || overflow != BufferOverflow.DROP_OLDEST ? SharedFlowKt.fuseSharedFlow(flow, context, capacity, overflow) : flow;
    }

    public static final Symbol getNONE() {
        return NONE;
    }

    public static final Symbol getPENDING() {
        return PENDING;
    }

}
