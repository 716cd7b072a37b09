/*
 * Declares a coroutine context element that wraps continuations and is looked up by its companion
 * Key. get and minusKey accept either that Key itself, compared by identity, or a polymorphic key.
 * A polymorphic key matches when this element's key is its sub-key and tryCast accepts the
 * element, so a more specific interceptor can be found under a broader key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalStdlibApi::class)

package androidx.core

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    operator override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (key is AbstractCoroutineContextKey<*, *>) {
            if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        } else {
            if (ContinuationInterceptor === key) this as E else null
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractCoroutineContextKey<*, *>) {
            // Removal mirrors get: the element disappears only when get would have returned it for
            // the same key.
            if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
}
