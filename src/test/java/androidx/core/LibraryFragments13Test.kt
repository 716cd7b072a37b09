/*
 * Checks a mixed set of library routines, each test building its own objects and asserting on the
 * results, so no test depends on another: unsigned long formatting, a filtering sequence and a
 * live map-values view, raw coroutine creation and starting, the offer, poll and receive handshake
 * of a conflated channel, when a channel-flow operator changes threads, thread interruption on
 * cancel, exception handler dispatch, a comparator-backed ordering with a mapping iterator, and
 * two Compose helpers. The file-level opt-in admits calls to APIs marked InternalCoroutinesApi.
 */
@file:OptIn(InternalCoroutinesApi::class)

package androidx.core

import android.app.Application
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Wraps a typed lambda as an explicit Function1<Any?, Any?> object, so APIs that take an untyped
 * one-argument function, such as the sequence predicate and the channel's drop callback, get a
 * plain Function1 whose result is whatever body returns.
 */
private fun <T> fn(body: (Any?) -> T) = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = body(p1) }

/** Robolectric for every test: kotlinx on a plain JVM with android-all on the classpath breaks android.os.Build for later tests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryFragments13Test {
    @Test
    fun stdlibFragments() {
        // Read unsigned, -1 is 2^64 - 1, the largest value, so 0 compares below it.
        assertTrue(UnsignedLongs.compareUnsigned(0, -1) < 0)
        assertEquals("18446744073709551615", UnsignedLongs.toUnsignedString(-1))
        // The same 64 set bits in radix 16 give sixteen f digits.
        assertEquals("ffffffffffffffff", UnsignedLongs.toUnsignedString(-1, 16))
        // The nearest double to 2^64 - 1 is 2^64, which prints as 1.8446744073709552E19; a delta
        // of 0.0 demands an exact match.
        assertEquals(1.8446744073709552E19, UnsignedLongs.toUnsignedDouble(-1), 0.0)

        // With the flag false the sequence keeps the elements the predicate rejects: the even test
        // drops 2 and 4 and leaves 1 and 3.
        val odd = FilteringSequence(sequenceOf(1, 2, 3, 4), false, fn { (it as Int) % 2 == 0 })
        assertEquals(listOf(1, 3), odd.toList())

        // Two keys share the value 1, so the removal below shows that only one of the matching
        // entries goes.
        val map = MapBuilder<String, Int>().apply { put("a", 1); put("b", 2); put("c", 1) }
        val values = MapValuesCollection(map)
        // Removing by value takes out one entry, "a", and leaves "c" to 1, as the next assert
        // shows; the change writes through to map.
        assertTrue(values.remove(1))
        assertEquals(mapOf("b" to 2, "c" to 1), map)
        // removeAll drops every entry whose value is in the list, so "b" goes and only the value
        // of "c" is left.
        assertTrue(values.removeAll(listOf(2)))
        assertEquals(listOf(1), values.toList())
    }

    @Test
    fun createdCoroutineRunsOnlyOnceResumed() {
        val results = mutableListOf<Any?>()
        val body: suspend String.() -> Int = { length }
        // A suspend extension lambda also implements a two-argument function of receiver and
        // continuation, which is the form these entry points take.
        @Suppress("UNCHECKED_CAST") val function = body as (Any?, Any?) -> Any?
        val created = CoroutineStartKt.createCoroutine(function, "abc", Continuation<Any?>(EmptyCoroutineContext) { results += it.getOrThrow() })
        // createCoroutine only builds the coroutine; body does not run until the first resume.
        assertTrue(results.isEmpty())
        // Resuming with Unit runs body on receiver "abc" and delivers 3; startCoroutine then runs
        // at once on "de" and delivers 2, so the results come in call order.
        created.resumeWith(Result.success(Unit))
        CoroutineStartKt.startCoroutine(function, "de", Continuation<Any?>(EmptyCoroutineContext) { results += it.getOrThrow() })
        assertEquals(listOf(3, 2), results)
    }

    @Test
    fun conflatedChannelKeepsOnlyTheLastValue() {
        val dropped = mutableListOf<Any?>()
        // The callback receives each element the channel discards, whether it is overwritten or
        // dropped on cancel.
        val channel = ConflatedChannel(fn { dropped += it })
        assertEquals(AbstractChannelKt.OFFER_SUCCESS, channel.offerInternal(1))
        // Offering 2 overwrites the buffered 1, which goes to the callback instead of being lost
        // silently.
        channel.offerInternal(2)
        assertEquals(listOf(1), dropped)
        // A poll takes the single buffered value and leaves the channel empty, so the next poll
        // fails.
        assertEquals(2, channel.pollInternal())
        assertEquals(AbstractChannelKt.POLL_FAILED, channel.pollInternal())

        var received: Any? = null
        channel.enqueueReceiveInternal(object : Receive() {
            // Returning a non-null token accepts the element, so the offer of 3 is handed straight
            // to completeResumeReceive and nothing stays in the buffer.
            override fun tryResumeReceive(value: Any?, prepareOp: Any?): Any = "token"
            override fun completeResumeReceive(value: Any?) { received = value }
        })
        channel.offerInternal(3)
        assertEquals(3, received)
        assertEquals(AbstractChannelKt.POLL_FAILED, channel.pollInternal())

        channel.offerInternal(4)
        // Cancelling with 4 still buffered passes 4 to the callback, and after that an offer
        // returns a Closed marker instead of OFFER_SUCCESS.
        channel.cancel(null)
        assertEquals(listOf(1, 4), dropped)
        assertTrue(channel.offerInternal(5) is Closed)
    }

    private class Operator(upstream: Flow<String>, context: CoroutineContext) :
        ChannelFlowOperator<String, String>(upstream, context, -3, BufferOverflow.SUSPEND) {
        /**
         * Rebuilds the operator over the same upstream with the new context; capacity and overflow
         * are ignored.
         */
        override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) = Operator(transform, context)
        /**
         * Collects upstream straight into the collector, so any thread change comes only from the
         * operator's context handling.
         */
        override suspend fun flowCollect(collector: FlowCollector<String>) = transform.collect(collector)
    }

    @Test
    fun channelFlowOperatorSwitchesContextOnlyWhenItMust() = runBlocking {
        val upstream = flow { emit(Thread.currentThread().name) }
        val here = Thread.currentThread().name
        // A context holding only a coroutine name needs no dispatcher switch, so upstream emits on
        // the collecting thread; with Dispatchers.IO it runs on another thread.
        assertEquals(listOf(here), Operator(upstream, kotlinx.coroutines.CoroutineName("up")).toList())
        assertTrue(Operator(upstream, Dispatchers.IO).toList().single() != here)
    }

    @Test
    fun runInContextInterruptsTheBlockOnCancel() = runBlocking {
        var interrupted = false
        val job = launch(Dispatchers.IO) {
            runInContext {
                // The catch records the interrupt and rethrows it so the cancelled block still
                // ends with the exception.
                try { Thread.sleep(10_000) } catch (e: InterruptedException) { interrupted = true; throw e }
            }
        }
        // The delay lets the block reach Thread.sleep before the cancel; cancelAndJoin then waits
        // for the job to finish, so interrupted is settled before the assert.
        delay(200)
        job.cancelAndJoin()
        assertTrue(interrupted)
    }

    @Test
    fun coroutineExceptionGoesToTheContextHandler() {
        var handled: Throwable? = null
        val failure = IllegalStateException("boom")
        // A CoroutineExceptionHandler is itself a context element, so it serves as the whole
        // context, and assertSame checks that the very same exception instance reaches it.
        CoroutineExceptionHandlerKt.handleCoroutineException(CoroutineExceptionHandler { _, e -> handled = e }, failure)
        assertSame(failure, handled)
    }

    @Test
    fun guavaOrderingAndTransformedIterator() {
        val ordering = ComparatorOrdering(Comparator.reverseOrder<Int>())
        assertEquals(listOf(3, 2, 1), listOf(1, 3, 2).sortedWith(ordering))
        // Two orderings over equal comparators are equal.
        assertEquals(ComparatorOrdering(Comparator.reverseOrder<Int>()), ordering)
        // transform is applied to each element the wrapped iterator yields, so 1 and 2 come out as
        // 10 and 20.
        val tens = object : TransformedIterator(listOf(1, 2).iterator()) { override fun transform(element: Any?): Any = (element as Int) * 10 }
        assertEquals(listOf(10, 20), tens.asSequence().toList())
    }

    @Test
    fun composeHelpers() {
        val padded = Modifier.padding(1.dp)
        // Chaining the empty Modifier returns the receiver itself, while two real modifiers are
        // joined into a CombinedModifier that equals another made from the same pair.
        assertSame(padded, ModifierKt.then(padded, Modifier))
        assertEquals(CombinedModifier(padded, padded), ModifierKt.then(padded, padded))
        val clipboard = object : ClipboardManager {
            var current = AnnotatedString("")
            override fun getText() = current
            override fun setText(annotatedString: AnnotatedString) { current = annotatedString }
        }
        // An empty AnnotatedString counts as no text; once "x" is set the helper reports text.
        assertFalse(ClipboardUtils.hasText(clipboard))
        clipboard.setText(AnnotatedString("x"))
        assertTrue(ClipboardUtils.hasText(clipboard))
    }
}
