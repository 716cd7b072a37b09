package androidx.core

import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * A queued unit of work: [request] names it, [execute] does it. As a download (createResourceTask) it also
 * tells its state and progress, and where its file is.
 */
interface ResourceTask {
    val request: Request

    suspend fun execute()

    /**
     * The id names the queued task.
     */
    class Request(val id: String)

    fun start()
    fun remove()
    /**
     * May return null, so callers must check before using the file.
     */
    fun file(): File?
    fun currentState(): DownloadStatus
    fun isStarted(): Boolean
    fun isFailed(): Boolean

    /** The progress every [interval] ms; with [ensureLast] the last one also after the task ends. */
    fun progress(interval: Long, ensureLast: Boolean): Flow<DownloadSize>

    /** The state every [interval] ms, until the task is removed. */
    fun state(interval: Long): Flow<DownloadStatus>
}
