package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/** The job whose cancellation interrupts a blocking call made in [context]. */
internal fun eventLoopFor(context: CoroutineContext): Job = context.job

/**
 * Between [start] and [stop], cancelling [job] interrupts the thread that called [start]; [stop]
 * clears an interrupt left over.
 */
internal class BlockingEventLoop(private val job: Job) {
    private val thread = Thread.currentThread()
    private var running = false
    private var handle: DisposableHandle? = null

    @OptIn(InternalCoroutinesApi::class)
    fun start() {
        synchronized(this) { running = true }
        // invokeImmediately runs the handler at once when the job is already cancelling, so the
        // thread is interrupted right away.
        handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) {
            // The check under the lock keeps a late cancellation from interrupting the thread
            // after stop.
            synchronized(this) { if (running) thread.interrupt() }
        }
    }

    fun stop() {
        synchronized(this) { running = false }
        handle?.dispose()
        // Clears an interrupt that arrived before the handle was disposed.
        Thread.interrupted()
    }
}
