package androidx.core;

public abstract class ChannelSentinels {

    
    public static final Symbol NONE = new Symbol("NONE");
    
    public static final Symbol PENDING = new Symbol("PENDING");

    
    public static final MutableStateDataFlow wrap(Object obj) {
        // null is stored as NullMarker.VALUE, so the flow never holds a raw null.
        if (obj == null) {
            obj = NullMarker.VALUE;
        }
        return new StateDataFlowImpl(obj);
    }

    public static final DataFlow createBuffer(StateDataFlow flow, ExecutionContext context, int capacity, OverflowPolicy overflow) {
        // Returns the flow unchanged only for DROP_OLDEST with capacity 0, 1 or -2. For example, a
        // capacity of 5 is fused.
        return ((capacity < 0 || capacity >= 2) && capacity != -2) || overflow != OverflowPolicy.DROP_OLDEST ? FlowFusion.fuse(flow, context, capacity, overflow) : flow;
    }

    public static final Symbol getNONE() {
        return NONE;
    }

    public static final Symbol getPENDING() {
        return PENDING;
    }

}
