// Stands in for the DownloadX downloader: one file fetched over OkHttp, its state and progress read as flows.
package androidx.core

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/** Where a download is. */
sealed class DownloadStatus {
    object Idle : DownloadStatus()
    object Waiting : DownloadStatus()
    object Downloading : DownloadStatus()
    object Stopped : DownloadStatus()
    object Failed : DownloadStatus()
    object Succeeded : DownloadStatus()
}

/** Bytes fetched of the whole ([totalSize] -1 while unknown). */
class DownloadSize(val downloadSize: Long, val totalSize: Long) {
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0
}

private val tasks = ConcurrentHashMap<String, ResourceTask>()
private val client by lazy { OkHttpClient() }

/** The task that fetches [url] to [savePath]/[saveName]: the one already made for that file, until it is removed. */
fun CoroutineScope.createResourceTask(url: String, saveName: String, savePath: String): ResourceTask {
    val file = File(savePath, saveName)
    return tasks.getOrPut(file.path) { DownloadTask(this, url, file) }
}

private class DownloadTask(private val scope: CoroutineScope, private val url: String, private val target: File) : ResourceTask {
    override val request = ResourceTask.Request(target.path)

    @Volatile private var status: DownloadStatus = DownloadStatus.Idle
    @Volatile private var done = 0L
    @Volatile private var total = -1L
    @Volatile private var removed = false
    private var job: Job? = null

    override fun currentState() = status
    override fun isStarted() = status == DownloadStatus.Waiting || status == DownloadStatus.Downloading
    override fun isFailed() = status == DownloadStatus.Failed
    override fun file(): File = target

    override fun start() {
        if (isStarted()) return
        status = DownloadStatus.Waiting
        job = scope.launch(Dispatchers.IO) { execute() }
    }

    override suspend fun execute() {
        status = DownloadStatus.Downloading
        done = 0L
        // Always fetches the whole file from byte 0 in one request; the library can fetch a file
        // in ranges and resume a partial download.
        status = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code}" }
                val body = response.body!!
                total = body.contentLength()
                target.parentFile?.mkdirs()
                target.outputStream().use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                        }
                    }
                }
            }
            DownloadStatus.Succeeded
        } catch (e: Exception) {
            DownloadStatus.Failed
        }
    }

    override fun remove() {
        removed = true
        job?.cancel()
        tasks.remove(target.path, this)
    }

    override fun progress(interval: Long, ensureLast: Boolean) = watch(interval) { DownloadSize(done, total) }
    override fun state(interval: Long) = watch(interval) { status }

    /** [value] now and every [interval] ms; once more after the task is removed, then the flow ends. */
    private fun <T> watch(interval: Long, value: () -> T) = flow {
        while (true) {
            val last = removed
            emit(value())
            if (last) break
            delay(interval)
        }
    }
}
