/*
 * Holds the data for one tab: its id, icon, fragment name and icon size, plus a selected flag and
 * an unread count. The selected flag and unread count are registered as KVO fields under the names
 * in the companion object, and their setters change them through setValue. The default icon size
 * is 27dp, converted to pixels when the object is built.
 */
package com.dorrolia.framework.widget.tab

import app.display.DensityUtil
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoSource

data class TabItemData(
    var tabId: String,
    var tabIconRes: Int,
    val tabName: String? = null,
    var tabColorRes: Int = 0,
    var fragmentName: String,
    val iconWidth: Int = DensityUtil.dp2px(27f),
    val iconHeight: Int = DensityUtil.dp2px(27f),
    @KvoFieldAnnotation(name = KVO_UNREAD)
    var unreadNum: Int = 0): KvoSource() {

    @KvoFieldAnnotation(name = KVO_SELECTED)
    var isSelected = false

    var onTabSelectedListener: TabItemLayout.OnTabSelectedListener? = null

    /**
     * Writes through KvoSource.setValue under KVO_SELECTED rather than assigning isSelected
     * directly.
     */
    fun setTabSelected(isSelected: Boolean) {
        this.setValue(KVO_SELECTED, isSelected)
    }

    fun setUnread(unreadNum: Int) {
        this.setValue(KVO_UNREAD, unreadNum)
    }

    companion object {
        const val KVO_SELECTED = "kvo_selected"
        const val KVO_UNREAD = "kvo_unread"
    }
}
