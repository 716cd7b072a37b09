/*
 * Builds and starts coroutines from a two-argument suspend block, a receiver and a completion
 * continuation. Both methods create the unintercepted coroutine and pass it through the
 * interceptor. createCoroutine returns it wrapped for a later resume, while startCoroutine resumes
 * it at once.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineStartKt {
    public static final Continuation createCoroutine(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        // The wrapper starts in the suspended state, so nothing runs until the caller resumes the
        // returned continuation.
        return new SafeContinuation(intercepted, IntrinsicsKt.getCOROUTINE_SUSPENDED());
    }

    public static final void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        intercepted.resumeWith(Unit.INSTANCE);
    }
}
