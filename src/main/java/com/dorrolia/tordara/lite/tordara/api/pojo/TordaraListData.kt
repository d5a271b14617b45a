/*
 * Holds the home list state (slots, a keyed map of TordaraData and the last response) as a
 * KvoSource. update swaps in whichever parts are non-empty, then sets the annotated homeListUpdate
 * field so observers of that key react.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource
import tordara.detail.TordaraListResponse
import tordara.detail.TordaraSlotBean

class TordaraListData : KvoSource() {

    companion object {
        const val KEY_HOME_LIST_UPDATE = "home_resp"
    }

    var fromNet = false

    var homeTordaraListResp: TordaraListResponse? = null

    @KvoFieldAnnotation(name = KEY_HOME_LIST_UPDATE)
    var homeListUpdate: Any = Any()

    var allTordaraMap = hashMapOf<String, TordaraData>()

    /**
     * Declared val and changed in place, so any reference to this list sees each update.
     */
    val slotList = mutableListOf<TordaraSlotBean>()

    // Empty or null arguments keep the current data; observers are always notified.
    fun update(slotList: List<TordaraSlotBean> = listOf(), resp: TordaraListResponse? = null, allTordaraMap: Map<String, TordaraData> = mapOf(), fromNet: Boolean) {
        if (slotList.isNotEmpty()){
            this.slotList.clear()
            this.slotList.addAll(slotList)
        }
        if (allTordaraMap.isNotEmpty()) {
            this.allTordaraMap.clear()
            this.allTordaraMap.putAll(allTordaraMap)
        }
        resp?.let {
            homeTordaraListResp = it
        }
        // Unlike the other fields, fromNet is overwritten on every call.
        this.fromNet = fromNet
        setValue(KEY_HOME_LIST_UPDATE, Any())
    }

}
