package androidx.core

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

/**
 * Work flows through onStart, which records the task in active and then queues it; workers run
 * only tasks still recorded there.
 */
class TaskQueue(private val workerCount : Int) : TaskListener {

    /**
     * [ResourceTask]을 관리하는 [Channel] (Queue)
     */
    private val queue = Channel<ResourceTask>()

    /**
     * 진행중인 [ImageRequest]
     * key : ImageRequest의 Id
     * value : ResourceTask
     */
    private val active = ConcurrentHashMap<String, ResourceTask>()

    init {
        // Workers live in GlobalScope, so they are never cancelled and outlive any caller.
        GlobalScope.launch {
            // Starts workerCount workers. With zero, nothing ever receives and every send suspends
            // for ever.
            repeat(workerCount) {
                launch {
                    // All workers read the same rendezvous channel, so each task goes to exactly
                    // one worker and send suspends until one is free.
                    queue.consume {
                        // consume cancels the channel when this loop ends, even by an exception.
                        // That stops the other workers too and makes later sends fail.
                        for (task in this) {
                            // A task whose id was removed from active before a worker picked it up
                            // is dropped without running.
                            if (task.contains()) task.execute().run { task.onComplete() }
                        }
                    }
                }
            }
        }
    }


    /**
     * [TaskListener] 이 주입된 [task]가 수행되기 전에 호출된다.
     * [Channel]에 [task]를 전송하고, [active]에서 관리를 시작한다.
     */
    override suspend fun ResourceTask.onStart() {
        // 진행중인 Task에 추가한다.
        active[request.id] = this
        // TaskQueue에 task를 전송한다.
        queue.send(this)
    }

    /**
     * [TaskListener] 이 주입된 [task]가 완료된 후에 호출된다.
     * [active]에 관리중인 task를 삭제한다.
     */
    override suspend fun ResourceTask.onComplete() {
        // Task를 삭제한다.
        active.remove(request.id)
    }

    /**
     * 진행중인 [task]가 있는지 확인한다.
     * @return true : 진행중인 Task가 있다. (중복 작업 가능성) false : 중복 작업이 아니다.
     */
    private fun ResourceTask.contains() : Boolean {
        // A later onStart with the same request id overwrites the entry, so only one task per id
        // is tracked.
        return active[request.id] != null
    }

    companion object {
        private const val MAX_WORKERS = 8
        private val LOCK = Any()
        private var instance : TaskQueue? = null

        /**
         * The first caller's workerCount wins; later arguments are ignored once the instance
         * exists.
         */
        fun getOrCreate(workerCount : Int = 10) : TaskQueue {
            // The check under LOCK stops two racing callers from each building a queue and its
            // workers.
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) instance = TaskQueue(workerCount)
                }
            }

            return instance!!
        }
    }


}
