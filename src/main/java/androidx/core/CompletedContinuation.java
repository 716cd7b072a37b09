/*
 * An immutable record of a finished cancellable-continuation resume. It holds the result plus an
 * optional cancel handler, cancellation callback, idempotent-resume token and cancel cause.
 * invokeHandlers replays whichever callbacks are present against a CancellableContinuationImpl.
 * The mask-based constructor fills omitted arguments with null, and copyWithDefaults fills them
 * with the current values. equals, hashCode and toString cover all five fields.
 */
package androidx.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * The cancel handler runs before the onCancellation function, and each is skipped when null.
     * Both receive the same cause.
     */
    public final void invokeHandlers(CancellableContinuationImpl continuation, Throwable cause) {
        CancelHandler handler = this.cancelHandler;
        if (handler != null) {
            continuation.callCancelHandler(handler, cause);
        }
        Function1 cancellation = this.onCancellation;
        if (cancellation != null) {
            continuation.callOnCancellation(cancellation, cause);
        }
    }

    /**
     * Each mask bit replaces one argument with null: 2 for cancelHandler, 4 for onCancellation, 8
     * for idempotentResume and 16 for cancelCause. Bit 1 is not checked, so result is always kept.
     * With mask 6, only result, idempotentResume and cancelCause survive.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Each set mask bit keeps the existing field instead of the argument, and bit 1 covers result.
     * Mask 30 keeps every field except result, so the copy differs only in the new result.
     */
    public static CompletedContinuation copyWithDefaults(CompletedContinuation completedContinuation, Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
        return completedContinuation.copy((mask & 1) != 0 ? completedContinuation.result : result, (mask & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler, (mask & 4) != 0 ? completedContinuation.onCancellation : onCancellation, (mask & 8) != 0 ? completedContinuation.idempotentResume : idempotentResume, (mask & 16) != 0 ? completedContinuation.cancelCause : cancelCause);
    }

    public final CompletedContinuation copy(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * True once a cancel cause is recorded, whatever the other fields hold.
     */
    public final boolean hasCancelCause() {
        return this.cancelCause != null;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) that;
        // Fields are compared in declaration order with null-tolerant equality, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.result, completedContinuation.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31 and counts null as 0.
        // Objects that equals treats as equal therefore share a hash.
        Object result = this.result;
        int hash1 = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler handler = this.cancelHandler;
        int hash2 = (hash1 + (handler == null ? 0 : handler.hashCode())) * 31;
        Function1 cancellation = this.onCancellation;
        int hash3 = (hash2 + (cancellation == null ? 0 : cancellation.hashCode())) * 31;
        Object resume = this.idempotentResume;
        int hash4 = (hash3 + (resume == null ? 0 : resume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        return hash4 + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
