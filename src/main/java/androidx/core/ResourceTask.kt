package androidx.core

/** A queued unit of work: [request] names it, [execute] does it. */
interface ResourceTask {
    val request: Request

    suspend fun execute()

    class Request(val id: String)
}
