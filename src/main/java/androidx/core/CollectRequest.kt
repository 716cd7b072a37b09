package androidx.core

import kotlinx.coroutines.CompletableDeferred

/** The state that BaseFlowCollector hands back to each request. */
class CollectionConfig {
    /**
     * Both times start at 0 and dirty at false.
     */
    var startTime = 0L
    var endTime = 0L
    var dirty = false
}

/** One request to the collector's actor, answered through [response]. */
class CollectRequest(val response: CompletableDeferred<CollectionConfig>)

/** A file [fileName] inside the folder [dirPath]. */
class FileEntry(val dirPath: String, val fileName: String)
