/*
 * Holds one list item's animation attribute and its slot bean. It exposes the item's unlock state
 * and tordara data to list code. Replacing the attribute through updateAttr fires a KVO event
 * under KEY_ATTR, so observers learn of the change.
 */
package com.dorrolia.tordara.lite.tordara.home.adapter.item.myshimeji

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData.SPAN_SIZE_COL_4
import app.tordara.list.item.TordaraDataProvider
import tordara.detail.TordaraSlotBean

data class TordaraListMyTordaraData(
    @field:KvoFieldAnnotation(name = "attr")
    var attr: AnimTordaraAttr? = null,
    var slotBean: TordaraSlotBean
) : BaseTordaraListData(), TordaraDataProvider {
    /**
     * Starts at 404 until a caller assigns a real view type through setViewType.
     */
    private var viewType: Int = 404
    private var columnNumOneRow: Int = SPAN_SIZE_COL_4
    override fun getViewType() = viewType
    override fun setViewType(viewType: Int) { this.viewType = viewType }
    override fun getColumnNumOneRow() = columnNumOneRow
    override fun setColumnNumOneRow(columnNumOneRow: Int) { this.columnNumOneRow = columnNumOneRow }
    override fun getTordaraData(): TordaraData? = attr?.tordara
    /**
     * True when either flag is set: a free slot or an already bought one unlocks the item.
     */
    val isUnlock: Boolean
        get() = slotBean.isFree || slotBean.isHadBuy

    fun updateAttr(attr: AnimTordaraAttr?) {
        this.attr = attr
        // The notification fires after assignment, so observers reading attr see the new value.
        notifyKvoEvent(KEY_ATTR)
    }

    companion object {
        const val KEY_ATTR = "attr"
    }
}
