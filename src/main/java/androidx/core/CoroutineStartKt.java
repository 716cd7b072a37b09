package androidx.core;

public abstract class CoroutineStartKt {
    /**
     * Builds the coroutine without resuming it; nothing runs until the returned continuation is
     * resumed.
     */
    public static final yt createCoroutine(ni0 function2, Object obj, yt continuation) {
        du0.i(function2, "<this>");
        du0.i(continuation, "completion");
        yt intercepted = eu0.b(eu0.a(function2, obj, continuation));
        return new y42(intercepted, fu0.c());
    }

    public static final void startCoroutine(ni0 function2, Object obj, yt continuation) {
        du0.i(function2, "<this>");
        du0.i(continuation, "completion");
        // Resumed at once below, so the body starts immediately.
        yt intercepted = eu0.b(eu0.a(function2, obj, continuation));
        h32.a companion = h32.c;
        intercepted.resumeWith(h32.b(ir2.a));
    }
}
