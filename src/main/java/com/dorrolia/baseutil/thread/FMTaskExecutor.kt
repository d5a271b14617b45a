/*
 * Runs Runnables on the main thread or on a worker pool from ThreadPools, reached through a lazily
 * built singleton. Delayed worker tasks get a numeric id, are recorded in taskList and are
 * signalled by a delayed empty message to a HandlerThread, whose ThreadHandler later submits them.
 * removeTaskOnWork drops the entry and its message, and taskLock guards every access to taskList.
 */
package com.dorrolia.baseutil.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.device.core.task.executor.pool.ThreadPools
import app.device.task.queue.TaskEntry
import com.dorrolia.baseutil.log.FMLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

class FMTaskExecutor {

    private val taskList: MutableList<TaskEntry> = mutableListOf()

    /**
     * Ids start at 1 and rise by one per delayed task; the first two delayed calls get ids 1 and
     * 2, which also serve as message codes.
     */
    private val taskIdCounter: AtomicInteger = AtomicInteger(1)

    private fun generateTask(task: Runnable): TaskEntry {
        val taskId = taskIdCounter.getAndIncrement()
        FMLog.debugWithTag("FMTaskExecutor", "generateTask taskId=$taskId")
        return TaskEntry(task, taskId)
    }

    private val taskLock = Object()

    /**
     * Matches by equals and removes only the first entry for this Runnable, so a second scheduling
     * of it stays pending. Has no effect once the task has already been passed to the pool.
     */
    fun removeTaskOnWork(task: Runnable) {
        var entry: TaskEntry? = null
        synchronized(taskLock) {
            for (t in taskList) {
                if (t.task == task) {
                    entry = t
                    break
                }
            }
            entry?.apply {
                taskList.remove(this)
            }
        }
        entry?.apply {
            FMLog.debugWithTag("FMTaskExecutor", "removeTaskOnWork $taskId")
            sThreadHandler.removeMessages(taskId)
        }
    }

    private val threadPoolExecutor: ExecutorService by lazy {
        ThreadPools.create()
    }

    /**
     * Affects only tasks posted with post or postDelayed, not worker tasks.
     */
    fun cancel(task: Runnable) {
        sMainHandler.removeCallbacks(task)
    }

    fun post(task: Runnable) {
        sMainHandler.post(task)
    }

    fun postDelayed(task: Runnable, delay: Long) {
        if (delay <= 0) {
            sMainHandler.post(task)
        } else {
            sMainHandler.postDelayed(task, delay)
        }
    }

    fun runOnWork(task: Runnable) {
        threadPoolExecutor.submit(task)
    }

    /**
     * A delay of zero or less skips the id and message path and submits at once.
     */
    fun runOnWorkDelayed(task: Runnable, delay: Long) {
        if (delay <= 0) {
            threadPoolExecutor.submit(task)
        } else {
            val entry = generateTask(task)
            synchronized(taskLock) {
                taskList.add(entry)
            }
            FMLog.debugWithTag("FMTaskExecutor", "runOnWorkDelay ${entry.taskId}")
            sThreadHandler.sendEmptyMessageDelayed(entry.taskId, delay)
        }
    }

    private val sMainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val sThreadHandler: Handler by lazy {
        val ht = HandlerThread("TaskExecutorHT")
        ht.start()
        ThreadHandler(ht.looper)
    }

    // Message "what" carries the task id; the matching task is moved to the pool
    inner class ThreadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val target = msg.what
            FMLog.debugWithTag("FMTaskExecutor", "sThreadHandler handleMessage=$target")
            var entry: TaskEntry? = null
            synchronized(taskLock) {
                for (task in taskList) {
                    if (task.taskId == target) {
                        entry = task
                        break
                    }
                }
                entry?.apply {
                    taskList.remove(this)
                }
            }
            // If removeTaskOnWork took the entry out first, none is found and nothing runs.
            entry?.apply {
                threadPoolExecutor.submit(task)
            }
        }
    }

    companion object {

        /**
         * The synchronized lazy makes concurrent first calls return the same instance.
         */
        fun getInstance(): FMTaskExecutor = instance.value

        private val instance: Lazy<FMTaskExecutor> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FMTaskExecutor()
        }

    }
}
