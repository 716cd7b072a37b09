/*
 * Rethrows an AbortFlowException unless its owner is the given collector; for the matching owner
 * the call returns quietly.
 */
package androidx.core;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class ErrorRethrower {
    public static final void rethrow(AbortFlowException exception, FlowCollector owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }
}
