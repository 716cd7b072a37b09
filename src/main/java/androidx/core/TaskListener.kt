package androidx.core

/** Told before a task runs and after it has run. */
interface TaskListener {
    /**
     * Both run as extensions of the task, so its request is in reach.
     */
    suspend fun ResourceTask.onStart()
    suspend fun ResourceTask.onComplete()
}
