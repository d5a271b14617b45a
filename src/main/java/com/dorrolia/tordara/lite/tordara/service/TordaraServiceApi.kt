/*
 * Exposes the tordara feature through ITordaraServiceApi, which the ServiceRegister annotation
 * names as its interface. Adding, removing and the enabled check go to TordaraManager. List
 * loading uses two lazily built models, and their callbacks write into one shared TordaraListData.
 * The preview and list screens are reached through TordaraPreviewDialog and a fragment class name.
 * Callers fill the list with fetchTordaraList and read it from the object getTordaraListData
 * returns.
 */
package com.dorrolia.tordara.lite.tordara.service

import android.content.Context

import androidx.annotation.Keep

import app.tordara.list2.TordaraCatalog
import app.tordara.list2.TordaraRepository

import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraListData
import com.dorrolia.tordara.lite.tordara.home.TordaraListFragment
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog

@Keep
@ServiceRegister(serviceInterface = ITordaraServiceApi::class)
class TordaraServiceApi : ITordaraServiceApi {
    /**
     * Built on first use, by either fetchTordaraList or getTordaraClassificationList.
     */
    private val mTordaraModel by lazy {
        TordaraRepository()
    }
    /**
     * Used only by fetchTordaraList, so it is never built unless a fetch happens.
     */
    private val mMyTordaraModel by lazy {
        TordaraCatalog()
    }
    /**
     * One instance for the life of this service; getTordaraListData hands out this same object, so
     * callers see every later update.
     */
    private val mTordaraListData = TordaraListData()

    override fun addTordara(animTordaraAttr: AnimTordaraAttr) {
        TordaraManager.addTordaraLimited(animTordaraAttr)
    }

    /**
     * Both loads write into the same TordaraListData, and whichever callback runs last decides its
     * contents.
     */
    override fun fetchTordaraList() {
        // The local catalog result is always stored with fromNet = false, while the repository
        // result below passes its expanded flag as fromNet.
        mMyTordaraModel.loadIfNotEmpty { list ->
            mTordaraListData.update(list, fromNet = false)
        }
        mTordaraModel.loadAsync { groups, allTordaraMap, expanded ->
            mTordaraListData.update(resp = groups, allTordaraMap = allTordaraMap, fromNet = expanded)
        }
    }

    override fun getTordaraClassificationList(
        category: String,
        callback: ((List<TordaraData>) -> Unit)?
    ) {
        // The callback, which may be null, goes to the repository unchanged, and this service
        // keeps no copy of the result.
        mTordaraModel.getClassification(category, callback)
    }

    override fun getTordaraListData(): TordaraListData {
        return mTordaraListData
    }

    override fun hasTordaraEnable(): Boolean {
        return TordaraManager.hasDesktopShimejis
    }

    override fun removeTordara(tordaraId: String) {
        TordaraManager.removeTordara(tordaraId)
    }

    override fun tordaraListFragmentName(): String {
        // Returns a class name rather than an instance, leaving fragment creation to the caller.
        return TordaraListFragment::class.java.name
    }

    override fun showPreviewDialog(
        context: Context,
        tordaraGroupId: String,
        tordaraId: String,
        data: TordaraData?,
        isNew: Boolean
    ) {
        TordaraPreviewDialog.start(context, tordaraGroupId, tordaraId, data, isNew)
    }
}
