/*
 * Serves snapshots of the collector's start time, end time and dirty flag through one actor on
 * Dispatchers.IO. load sends a request holding a CompletableDeferred, and the actor copies the
 * three fields into a fresh CollectionConfig. Requests are answered one at a time, in send order.
 */
package androidx.core

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

abstract class BaseFlowCollector(val coroutineScope: CoroutineScope) :
    Source {
    var startTime = 0L
    var endTime = 0L
    var dirty = false
    // Answers each request with a config of its own, filled from the current state; the actor ends
    // with coroutineScope
    open val job: SendChannel<CollectRequest> = coroutineScope.actor(
        Dispatchers.IO
    ) {
        for (msg in channel) {
            val result = CollectionConfig()
            result.startTime = startTime
            result.endTime = endTime
            result.dirty = dirty
            msg.response.complete(result)
        }
    }

    /**
     * send suspends until the actor takes the request, and await suspends until it completes the
     * deferred; the config is returned as Any.
     */
    override suspend fun load(): Any {
        val response = CompletableDeferred<CollectionConfig>()
        job.send(CollectRequest(response))
        return response.await()
    }

    fun FileEntry.toDirectory(): File = File(dirPath)

    fun FileEntry.toFile(): File = File(dirPath, fileName)
}
