package androidx.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/**
 * This allows running any blocking action within the given coroutine context. The result is awaited
 * by suspending.
 */
suspend fun <T> runInContext(context: CoroutineContext = EmptyCoroutineContext, block: () -> T): T =
    withContext(context) { BlockingUtils.runBlocking(coroutineContext, block) }

object BlockingUtils {
    /**
     * Executes the given block, while maintaining compatibility with cancellation.
     */
    fun <T> runBlocking(
        context: CoroutineContext,
        block: () -> T
    ): T = runBlockingInterruptibly(context, block)

    /**
     * Executes the given block, while maintaining compatibility with cancellation. If an
     * [InterruptedException] is thrown, then the caught exception is consequently thrown as a
     * [CancellationException] instead.
     */
    fun <T> runBlockingInterruptibly(context: CoroutineContext, block: () -> T): T = try {
        // The loop starts before the block and stops in finally, so it is stopped even when the
        // block throws.
        val loop = BlockingEventLoop(eventLoopFor(context))
        loop.start()
        try {
            block()
        } finally {
            loop.stop()
        }
    } catch (error: InterruptedException) {
        // An interrupt is rethrown as cancellation, with the interrupt as the cause, so coroutine
        // callers treat it as cancellation rather than as a failure.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").apply { initCause(error) }
    }
}
