/*
 * Renders one tab from a TabItemData (its name, colour, icon and size) and keeps the view in step
 * with that data. setTabItemData fills the views and then binds a KVO observer to the data. The
 * annotated tabSelected and tabUnread methods then react to the data's selected and unread
 * attributes. A click reports either selection or reselection, first to mOnTabSelectedListener and
 * then to the listener carried by the data. The binding is released when the view leaves the
 * window.
 */
package com.dorrolia.framework.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.gone
import app.view.visible
import app.view.visibleOrGone
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.ShimejiAttrEvent
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.ui.databinding.TabItemLayoutBinding

class TabItemLayout : ConstraintLayout, View.OnClickListener {

    var mOnTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Null until setTabItemData runs; while it is null, clicks still reach mOnTabSelectedListener
     * with an empty tab id, and the data listener is skipped.
     */
    private var tabItemData: TabItemData? = null
    private val vb: TabItemLayoutBinding

    /**
     * Created on first use, which is the unbind in onDetachedFromWindow if no data was ever set.
     */
    private val mKvoBinder by lazy { KvoObserver(this) }

    interface OnTabSelectedListener {

        /**
         * Called when a tab enters the selected state.
         */
        fun onTabSelected(tabLayout: TabItemLayout, tabId: String)

        /**
         * Called when a tab that is already selected is clicked.
         */
        fun onTabReselected(tabLayout: TabItemLayout, tabId: String)
    }

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        vb = TabItemLayoutBinding.inflate(inflater, this)
        // The whole layout is the click target, so taps anywhere on the tab reach onClick.
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        vb = TabItemLayoutBinding.inflate(inflater, this)
        setOnClickListener(this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        vb = TabItemLayoutBinding.inflate(inflater, this)
        setOnClickListener(this)
    }

    fun setIndicatorVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the dot's space, so the surrounding layout does not
        // shift when it toggles.
        vb.vUnreadPoint.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 设置未读消息数
     */
    fun setUnreadCount(count: Int) {
        // Zero and negative counts hide the text but still set it, so -1 leaves a hidden "-1".
        vb.tvUnread.visibleOrGone(count > 0)
        vb.tvUnread.text = "$count"
    }

    /**
     * 选中成功通知回调
     */
    override fun onClick(view: View?) {
        // Captured before isSelected changes, so both listener branches below see the state from
        // before the click.
        val wasSelected = isSelected
        if (wasSelected) {
            mOnTabSelectedListener?.onTabReselected(this, tabItemData?.tabId ?: "")
        } else {
            // A click only ever turns selection on; clearing it is left to the KVO selected event.
            isSelected = true
            mOnTabSelectedListener?.onTabSelected(this, tabItemData?.tabId ?: "")
        }

        // Also notify the listener carried by the tab data
        tabItemData?.apply {
            if (wasSelected) {
                onTabSelectedListener?.onTabReselected(this@TabItemLayout, tabId)
            } else {
                onTabSelectedListener?.onTabSelected(this@TabItemLayout, tabId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mKvoBinder.unbind()
    }

    /**
     * 加载数据
     */
    fun setTabItemData(data: TabItemData) {
        tabItemData = data
        // A null or empty name hides the label entirely, and no colour is applied.
        if (!data.tabName.isNullOrEmpty()) {
            vb.tvTabName.visible()
            vb.tvTabName.text = data.tabName
            // A colour resource of 0 keeps the label's colour from the layout.
            if (data.tabColorRes != 0) {
                vb.tvTabName.setTextColor(AppCompatResources.getColorStateList(context, data.tabColorRes))
            }
        } else {
            vb.tvTabName.gone()
        }

        vb.ivTabIcon.setImageResource(data.tabIconRes)
        // Written straight into layoutParams, so the values are pixels or the
        // MATCH_PARENT/WRAP_CONTENT constants.
        vb.ivTabIcon.layoutParams.width = data.iconWidth
        vb.ivTabIcon.layoutParams.height = data.iconHeight

        // Bound after the views are filled, so later attribute events apply on top of the initial
        // state.
        mKvoBinder.bind(data)
    }

    @KvoMethodAnnotation(name = TabItemData.KVO_SELECTED, sourceClass = TabItemData::class)
    fun tabSelected(event: ShimejiAttrEvent) {
        // A null new value is ignored.
        val selected = event.newValue() as Boolean? ?: return
        FMLog.info("tabId=${tabItemData?.tabId}, selected=${selected}")
        // Only changes the view's state; listeners are not called here, unlike in onClick.
        isSelected = selected
    }

    @KvoMethodAnnotation(name = TabItemData.KVO_UNREAD, sourceClass = TabItemData::class)
    fun tabUnread(event: ShimejiAttrEvent) {
        val unread = event.newValue() as Int? ?: return
        FMLog.info("tabId=${tabItemData?.tabId}, tabUnread=${unread}")
        // For example, 3 shows "3" with no dot, -1 hides the text and shows the dot, and 0 hides
        // both.
        setUnreadCount(unread)
        // A negative count shows the dot indicator instead of a number
        setIndicatorVisible(unread < 0)
    }

}
