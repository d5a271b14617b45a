/*
 * Keeps the in-memory list of desktop pets, mirrors it to the database cache as JSON, and drives
 * adding and removing them. Loading starts in init: loadFromDb reads the stored JSON and posts
 * LoadCacheTask, which trims the list to maxTordaraCount, syncs atHome from HomeTordaraCache,
 * starts an add task per entry, sets loaded and runs the callbacks queued by runWhenLoaded.
 * AddTordaraTask builds animation data, appends and saves if asked, then posts the desktop add,
 * the event and the callback through FMTaskExecutor. Writes go through saveCache, which posts
 * SaveCacheTask, and the IO tasks and removal share lock.
 */
package com.dorrolia.tordara.lite.tordara.service

import app.device.GsonUtil
import d.f.d.app.AppState
import app.base.device.storage.StorageUtil
import app.device.task.ThreadUtil
import app.device.task.queue.PriorityTask
import app.home.widget.HomeTordaraCache
import tordara.detail.TordaraDrawableCache
import app.base.tordara.lite.pet.model.event.TordaraEvent
import app.tordara.render.TordaraAnimCache
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import com.dorrolia.core.axis.Axis
import com.dorrolia.login.api.ILoginServiceApi
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr
import com.dorrolia.tordara.lite.tordara.desktopshimeji.DesktopTordaraManager
import org.greenrobot.eventbus.EventBus

/**
 * Tordara 核心管理器，负责宠物添加/移除、缓存读写、可见性切换。
 */
object TordaraManager {

    private const val TAG = "TordaraManager"

    /** 当前桌面 tordara 列表内存镜像 */
    private val desktopShimejis = mutableListOf<AnimTordaraAttr>()
    private val desktopManager = DesktopTordaraManager()
    private var loaded = false
    /**
     * Callbacks waiting for the first load; each gets the list and is dropped by
     * runPendingCallbacks.
     */
    private val pendingCallbacks = mutableListOf<(List<AnimTordaraAttr>) -> Unit>()

    /**
     * Monitor shared by the load, save and add tasks, initShimejis, removal and runWhenLoaded.
     */
    private val lock = Any()

    init {
        // load from db
        loadFromDb()
    }

    /** 当前桌面宠物数量 */
    val desktopTordaraCount: Int
        get() {
            FMLog.info("getDesktopTordaraCount ${hashCode()}")
            return desktopShimejis.size
        }

    /** 最大允许数量：VIP 为 8，普通用户为 2 */
    val maxTordaraCount: Int
        get() {
            val login = Axis.getService(ILoginServiceApi::class.java)
            val isVip = login?.isVip ?: false
            return if (isVip) 8 else 2
        }

    /** 桌面是否有宠物 */
    val hasDesktopShimejis: Boolean
        get() = desktopShimejis.size > 0

    /** 存储是否可用 */
    fun isStorageAvailable(): Boolean {
        return StorageUtil.isAvailable(AppState.instance.context)
    }

    /**
     * Iterates a snapshot taken with toList rather than the live list.
     */
    fun containsTordara(tordaraId: String): Boolean = desktopShimejis.toList().any { it.tordaraId == tordaraId }

    /** 副本 */
    fun getDesktopShimejisCopy(): MutableList<AnimTordaraAttr> = desktopShimejis.toMutableList()

    fun runWhenLoaded(callback: (List<AnimTordaraAttr>) -> Unit) {
        // Under the lock of the load task, which runs and clears the queued callbacks.
        synchronized(lock) {
            // The callback is queued and another load posted only when memory is empty and no load
            // has finished; otherwise it runs at once on the caller's thread with the live list.
            if (desktopShimejis.isEmpty() && !loaded) {
                pendingCallbacks.add(callback)
                loadFromDb()
                return
            }
        }
        callback.invoke(desktopShimejis)
    }

    private fun runPendingCallbacks() {
        // Walks a copy of the queue and then clears it, so each queued callback runs once per
        // call.
        pendingCallbacks.toList().forEach { it.invoke(desktopShimejis) }
        pendingCallbacks.clear()
    }

    private class LoadCacheTask(
        private val json: String,
        task: NGRunnableEnum
    ) : PriorityTask(task) {
        override fun run() {
            synchronized(lock) {
                // init and runWhenLoaded can each post a load; once one has finished, a later one
                // only runs the queued callbacks.
                if (!loaded) {
                    // 加载缓存
                    val list: List<AnimTordaraAttr> =
                        GsonUtil.INSTANCE.fromJsonList(json, AnimTordaraAttr::class.java)
                    desktopShimejis.clear()
                    val maxCount = TordaraManager.maxTordaraCount
                    // 同步 AtHome 状态
                    TordaraManager.updateAtHomeFlags(list)
                    // Entries past the limit are dropped from memory; for example 5 stored pets
                    // with the non-VIP limit of 2 keep the first two.
                    if (list.size > maxCount) {
                        desktopShimejis.addAll(list.subList(0, maxCount))
                    } else {
                        desktopShimejis.addAll(list)
                    }
                    desktopShimejis.forEach {
                        // cache is false so that re-adding loaded pets neither appends them again
                        // nor rewrites the cache.
                        TordaraManager.startAddTask(it, false)
                    }
                    loaded = true
                    TordaraManager.runPendingCallbacks()
                } else {
                    TordaraManager.runPendingCallbacks()
                }
            }
        }
    }

    private class SaveCacheTask(
        private val list: List<AnimTordaraAttr>,
        task: NGRunnableEnum
    ) : PriorityTask(task) {
        override fun run() {
            synchronized(lock) {
                val json: String? = GsonUtil.INSTANCE.toJson(list)
                json?.let {
                    CommonDBCache.put(R.string.db_desktop_tordara_list, json)
                }
            }
        }
    }

    /** 添加宠物：构建动画数据 → 更新列表 → 通知桌面 */
    private class AddTordaraTask(
        private val attr: AnimTordaraAttr,
        private val callback: ((Boolean) -> Unit)?,
        private val cache: Boolean,
        task: NGRunnableEnum
    ) : PriorityTask(task) {
        override fun run() {
            synchronized(lock) {
                // Animation data is built under lock on the IO task; a null result reports false
                // and nothing is added or saved.
                val drawables: TordaraDrawableCache? = TordaraAnimCache.INSTANCE.buildAnimData(attr)
                if (drawables != null) {
                    if (cache) {
                        TordaraManager.appendTordara(attr)
                    }
                    attr.drawableData = drawables
                    // The desktop add, the add event and the success callback are posted through
                    // FMTaskExecutor instead of running on the IO task.
                    FMTaskExecutor.getInstance().post {
                        // 发送添加事件通知
                        desktopManager.addTordara(attr)
                        EventBus.getDefault().post(TordaraEvent("tordara_add", attr.tordaraId))
                        callback?.invoke(true)
                    }
                } else {
                    callback?.invoke(false)
                }
            }
        }
    }

    /** 初始化：将缓存中的宠物全部加载到桌面 */
    fun initShimejis() = synchronized(lock) {
        // atHome is re-synced before adding, and each add uses cache=false since the pets are
        // already in the list.
        updateAtHomeFlags(desktopShimejis)
        for (attr in desktopShimejis) {
            startAddTask(attr, false)
        }
    }

    /** 添加宠物，数量达到上限 (maxTordaraCount) 时先移除最早的一个 */
    fun addTordaraLimited(attr: AnimTordaraAttr, cache: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        // The check uses the size now, while the add runs later on a worker; for example at 2 of 2
        // the first, earliest-appended entry is removed before the new one is queued.
        if (desktopShimejis.size >= maxTordaraCount) {
            desktopShimejis.firstOrNull()?.let { removeTordara(it.tordaraId) }
        }
        startAddTask(attr, cache, callback)
    }

    /** 追加宠物并保存缓存 */
    private fun appendTordara(attr: AnimTordaraAttr) {
        desktopShimejis.add(attr)
        // A snapshot is saved, so later changes to the live list do not alter what the save task
        // serialises.
        saveCache(desktopShimejis.toList())
    }

    /** 异步添加宠物 */
    private fun startAddTask(attr: AnimTordaraAttr, cache: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        FMLog.info("addTordara size=${desktopShimejis.size}, ${hashCode()}")
        // Without usable storage the add is refused at once and the callback gets false.
        if (!isStorageAvailable()) {
            callback?.invoke(false)
            return
        }
        FMLog.debugWithTag(TAG, "add tordara ${attr.tordaraId}, cache=$cache")
        ThreadUtil.postTask(AddTordaraTask(attr, callback, cache, NGRunnableEnum.IO))
    }

    /** 从内存和磁盘缓存中移除宠物 */
    private fun removeTordaraFromCache(petId: String) = synchronized(lock) {
        val list = desktopShimejis
        // Removes every entry with this id and drops its drawable reference, under the lock the
        // add and load tasks append under.
        list.removeAll { (it.tordaraId == petId).apply { if (this) it.drawableData = null } }
        saveCache(list.toList())
    }

    /** 移除宠物：从桌面管理器、缓存、HomeTordaraCache 中移除并发送移除事件 */
    fun removeTordara(tordaraId: String) {
        FMLog.debugWithTag(TAG, "remove tordara $tordaraId")
        desktopManager.removeTordara(tordaraId)
        TordaraAnimCache.INSTANCE.evict(tordaraId)
        removeTordaraFromCache(tordaraId)
        HomeTordaraCache.INSTANCE.removeTordaraId(tordaraId)
        EventBus.getDefault().post(
            TordaraEvent("tordara_remove", tordaraId)
        )
    }

    /** 异步保存到磁盘 */
    private fun saveCache(list: List<AnimTordaraAttr>) {
        FMLog.debugWithTag(TAG, "save cache ${list.size}")
        if (list.isEmpty()) {
            // An empty list clears the stored value directly instead of posting a task, so a later
            // loadFromDb finds no JSON and marks the load done.
            CommonDBCache.put(R.string.db_desktop_tordara_list, null)
        } else {
            ThreadUtil.postTask(SaveCacheTask(list, NGRunnableEnum.IO))
        }
    }

    private fun updateAtHomeFlags(list: List<AnimTordaraAttr>) {
        val cached = HomeTordaraCache.INSTANCE.getCachedTordaraIds()
        for (attr in list) {
            // atHome is true exactly when the id is in HomeTordaraCache.
            attr.atHome = cached.find { attr.tordaraId == it } != null
        }
    }

    /** 从磁盘加载缓存 */
    private fun loadFromDb() {
        val json: String? = CommonDBCache.getString(R.string.db_desktop_tordara_list, null)
        // Null or empty JSON means there is nothing to load, so loaded is set and queued callbacks
        // run on the calling thread.
        if (json?.isNotEmpty() == true) {
            ThreadUtil.postTask(LoadCacheTask(json, NGRunnableEnum.IO))
        } else {
            loaded = true
            runPendingCallbacks()
        }
    }

    /** 显示所有宠物到桌面 */
    fun moveAllToDesktop() {
        // Only the flags and desktop views change here and the cache is not rewritten; the next
        // load or initShimejis sets atHome again from HomeTordaraCache.
        desktopShimejis.forEach {
            it.atHome = false
            desktopManager.addTordara(it)
        }
    }

    /** 将所有宠物隐藏到首页 */
    fun moveAllToHome() {
        desktopShimejis.forEach {
            it.atHome = true
            desktopManager.removeTordara(it.tordaraId)
        }
    }
}
