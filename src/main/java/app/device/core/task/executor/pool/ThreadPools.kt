package app.device.core.task.executor.pool

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPools {
    /** The work pool of FMTaskExecutor: as many threads as there are cores, at least two. */
    fun create(): ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
}
