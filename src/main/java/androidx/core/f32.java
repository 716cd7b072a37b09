package androidx.core;

public abstract class f32 extends vf {
    /**
     * A null completion is accepted; a non-null one must have context r70.b, or construction
     * throws.
     */
    public f32(yt completion) {
        super(completion);
        if (completion != null && completion.getContext() != r70.b) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public hu getContext() {
        return r70.b;
    }
}
