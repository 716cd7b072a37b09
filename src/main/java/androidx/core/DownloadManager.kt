/*
 * Downloads a level's resource zip, unpacks it into that level's animation folder and broadcasts
 * progress and outcome on one shared flow. downloadResourcePackage obtains a task and launches two
 * collectors: one maps download progress onto 0–80%, the other reacts to task states. On success,
 * unzipResource extracts on Dispatchers.IO and maps extraction onto 80–100%, then emitCompleted
 * records path and version. downloadingLevelIds holds a level from the start of a fresh download
 * until cleanupDownload removes its zip file, task and id after success or failure.
 */
package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor
import java.io.File

object DownloadManager {

    /**
     * The four outcomes are singleton objects, so collectors can match them with is or ==.
     */
    interface DownloadState {
        object Downloading : DownloadState
        object Failed : DownloadState
        object Cancelled : DownloadState
        object Completed : DownloadState
    }

    data class DownloadInfo(
        val progress: DownloadProgress,
        val state: DownloadState
    )

    /**
     * extraBufferCapacity with DROP_OLDEST means tryEmit never has to wait for a slow collector.
     * Once 1000 items are queued, the oldest are discarded.
     */
    val progressFlow: MutableSharedFlow<DownloadInfo> by lazy {
        MutableSharedFlow(
            extraBufferCapacity = 1000,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }


    /**
     * Synchronized because cleanupDownload can run inside the Dispatchers.IO coroutine launched
     * for unzipping, while other callers read or add ids.
     */
    val downloadingLevelIds: MutableSet<Int> = java.util.Collections.synchronizedSet(mutableSetOf())

    /**
     * Returns true from the add in downloadResourcePackage until cleanupDownload removes the id.
     */
    fun isDownloading(levelId: Int): Boolean {
        return downloadingLevelIds.contains(levelId)
    }


    /**
     * Deletes the zip before removing the task, then frees the level id so a later call can start
     * a new download.
     */
    private fun cleanupDownload(task: ResourceTask, info: PuzzleInfo) {
        task.file()?.delete()
        task.remove()
        downloadingLevelIds.remove(info.levelId)
    }

    fun downloadResourcePackage(
        url: String,
        chapterInfo: PuzzleInfo,
        scope: CoroutineScope,
    ) {
        log("downloadResourcePackage  url:$url")
        val path = ResourcePaths.INSTANCE.zipDirPath
        val fileName = chapterInfo.levelId.toString()
        val task = scope.createResourceTask(url, fileName, path)
        // A stopped or failed task is only restarted here. No new collectors are attached, and the
        // level id is not added again.
        if (task.currentState() is DownloadStatus.Stopped || task.isFailed()) {
            task.start()
            return
        }
        if (task.isStarted() || task.isFailed()) return

        // The id is added only on this fresh-download path.
        downloadingLevelIds.add(chapterInfo.levelId)

        // Clears any leftover file so the new download does not start from stale data.
        task.file()?.delete()

        task.progress(50, true)
            .onEach { half ->
                if (task.currentState() is DownloadStatus.Downloading) {
                    // Download fills the first 80% of the overall bar. For example, a 50% download
                    // gives 40f, which emitProgress publishes as 0.4.
                    val percent = half.percent().toFloat() * 0.8f
                    emitProgress(percent, chapterInfo.levelId, DownloadState.Downloading)
                }
            }
            .launchIn(scope)

        // 上一次处理过的状态，相同状态不重复处理
        var lastStatus: DownloadStatus? = null

        task.state(50)
            .onEach { status ->
                if (status == lastStatus) return@onEach
                // Only these cases act. Any other status is still recorded in lastStatus.
                when (status) {
                    is DownloadStatus.Idle, is DownloadStatus.Waiting -> {
                        // Idle or Waiting after collection begins is reported to listeners as
                        // Cancelled at 0.
                        emitProgress(0f, chapterInfo.levelId, DownloadState.Cancelled)
                    }

                    is DownloadStatus.Succeeded -> {
                        val file = task.file()
                        if (file != null && file.exists()) {
                            scope.launch(Dispatchers.IO) {
                                val savePath =
                                    ResourcePaths.INSTANCE.getAnimPath(
                                        chapterInfo.version,
                                        chapterInfo.levelId
                                    )
                                // The level's appId and levelId are passed through so
                                // unzipResource can look up the archive password.
                                unzipResource(file.absolutePath, savePath, chapterInfo.levelId, chapterInfo.appId)
                                    .collect { success ->
                                        log("executeUnZip  isSuccess:$success ")
                                        if (success) {
                                            emitCompleted(savePath, chapterInfo.levelId, chapterInfo.version)
                                        } else {
                                            //解压失败按下载失败处理
                                            emitProgress(0f, chapterInfo.levelId, DownloadState.Failed)
                                        }
                                        // Runs after each value the unzip flow emits, whether that
                                        // value is true or false.
                                        cleanupDownload(task, chapterInfo)
                                    }
                            }
                        } else {
                            // A success status with no file on disk is treated as a failed
                            // download.
                            emitProgress(0f, chapterInfo.levelId, DownloadState.Failed)
                            cleanupDownload(task, chapterInfo)
                        }
                    }

                    is DownloadStatus.Failed -> {
                        log("downloadResourcePackage  State.Failed ")
                        emitProgress(0f, chapterInfo.levelId, DownloadState.Failed)
                        cleanupDownload(task, chapterInfo)
                    }

                    else -> {}
                }
                lastStatus = status
            }
            .launchIn(scope)

        // Started only after both collectors are launched in scope.
        task.start()
    }

    /**
     * 解压
     * @param filePath 下载下来的文件路径
     * @param outPath  解压后的路径
     * @return 解压是否成功
     */
    private suspend fun unzipResource(
        filePath: String,
        outPath: String,
        levelId:Int,
        appId: Int,
        isDownload: Boolean = false,//true 时直接回调解压进度，false 时解压进度映射到 80%~100%
    ): Flow<Boolean> = flow {
        log("executeUnZip  $levelId ")

        // Removes the partly extracted folder and the zip, then reports failure to the collector.
        suspend fun deleteFileAndContinue() {
            File(outPath).deleteRecursively()
            File(filePath).delete()
            emit(false)
        }

        runCatching {
            // A missing password falls back to an empty one.
            val zipPassword = ZipPasswordProvider.getPassword("gallopway_pt_" + appId + "_" + levelId)?:""
            val zipFile = ZipFile(filePath, zipPassword.toCharArray())
            val progressMonitor = zipFile.progressMonitor
            // With isRunInThread set, extractAll returns at once and the loop below polls the
            // monitor.
            zipFile.isRunInThread = true
            zipFile.extractAll(outPath)

            // Polls every 50 ms until the monitor returns to READY.
            while (progressMonitor.state != ProgressMonitor.State.READY) {
                if (isDownload){
                    emitProgress(progressMonitor.percentDone.toFloat(), levelId, DownloadState.Downloading)
                }else{
                    // Extraction fills the last 20% of the bar. For example, 50% done gives
                    // 50/5+80 = 90, published as 0.9.
                    val percent = progressMonitor.percentDone.toFloat() / 5 + 80
                    //下载进度占前 80%，解压进度占后 20%
                    emitProgress(percent, levelId, DownloadState.Downloading)
                }
                delay(50)
            }

            // The result is read only after the monitor is back in READY, so it reflects the
            // finished extraction.
            when (progressMonitor.result) {
                ProgressMonitor.Result.SUCCESS -> {
                    emit(true)
                }

                ProgressMonitor.Result.CANCELLED, ProgressMonitor.Result.ERROR -> {
                    deleteFileAndContinue()
                }

                else -> {}
            }

        }.onFailure {
            // Any exception thrown while setting up or polling is handled like a failed
            // extraction.
            deleteFileAndContinue()
        }
    }.flowOn(Dispatchers.IO)

    private fun emitProgress(progress: Float, levelId: Int, state: DownloadState) {
        // Callers pass percentages from 0 to 100, which are divided by 100 to fit
        // DownloadProgress's 0..1 range. An input of 0 is passed through as 0.
        progressFlow.tryEmit(
            DownloadInfo(
                progress = DownloadProgress(levelId, if (progress != 0f) progress / 100 else 0f),
                state = state
            )
        )
    }

    private fun emitCompleted(
        path: String,
        levelId: Int,
        version: Int
    ) {
        // The path and version are stored before Completed is emitted, so a collector reacting to
        // Completed finds them already saved.
        ProgressStore.INSTANCE.setPath(levelId, path)
        ProgressStore.INSTANCE.setVersion(levelId, version)
        progressFlow.tryEmit(
            DownloadInfo(
                progress = DownloadProgress(levelId, 1f),
                state = DownloadState.Completed
            )
        )
    }

    private fun log(msg: String) {
        "DownloadManager  --> $msg"
    }

}

/** How far the pack of level [levelId] has come: 0..1. */
data class DownloadProgress(val levelId: Int, val progress: Float)
