/*
 * Shows one slot of the user's own tordara in a four-column grid, and picks a locked, empty or
 * filled look for it. bindData clears the KVO observer and subscribes it to the bound item's
 * "attr" field. It then draws the lock state and sets the side margins from the column. When
 * "attr" changes, the annotated callback runs updateLockState again on the bound data, so the slot
 * refreshes without a rebind. recycle clears the observer so a reused holder stops reacting to its
 * old item.
 */
package app.tordara.list.mine

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.view.ViewUtils
import app.display.DensityUtil
import app.tordara.image.ImageLoader
import app.tordara.list.holder.TordaraViewHolder
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.ShimejiAttrEvent
import com.dorrolia.core.axis.Axis
import com.dorrolia.login.api.ILoginServiceApi
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.home.adapter.item.myshimeji.TordaraListMyTordaraData

/**
 * Grid cell for the user's own tordara. It shows one of three states: a locked slot with unlock
 * tips, an empty slot with an add icon, or a filled slot with a cover image.
 */
class MyTordaraViewHolder(itemLayout: View) :
    TordaraViewHolder<TordaraListMyTordaraData>(itemLayout) {

    /**
     * Holds the subscription to the bound item's "attr" field, and is cleared on recycle and
     * before each bind.
     */
    val kvoObserver = KvoObserver(this)

    val coverImage = findViewById<FMImageView>(R.id.iv_tordara_cover)
    val operateIcon = findViewById<ImageView>(R.id.iv_operate)
    val containerLayout = findViewById<FrameLayout>(R.id.layout_container)
    val vipUnlockTips = findViewById<TextView>(R.id.tv_vip_unlock_tips)

    /**
     * Dropping the subscription here stops a recycled holder from redrawing for an item it no
     * longer shows.
     */
    override fun recycle() {
        kvoObserver.clear()
    }

    override fun bindData(data: TordaraListMyTordaraData) {
        super.bindData(data)
        // Clearing before observe drops the previous item's subscription when the holder is
        // rebound without a recycle in between.
        kvoObserver.clear()
        kvoObserver.observe(field = "attr", obj = data)
        updateLockState(data)
        // Four-column grid: outer columns get the wider outer margin
        when (data.index % 4) {
            // Index 0, 4, 8 and so on is the leftmost column, with 15dp start and 4dp end. Each
            // pair of neighbours adds up to a 15dp gap: 4+11, 7.5+7.5 and 11+4. For example, index
            // 6 gives 6 % 4 = 2, which is the third column with 7.5dp start and 11dp end.
            0 -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(15f)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(4f)
            }
            1 -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(11f)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(7.5f)
            }
            2 -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(7.5f)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(11f)
            }
            3 -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(4f)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(15f)
            }
        }
    }

    // Called when the observed "attr" field of the bound data changes
    @KvoMethodAnnotation(name = "attr", sourceClass = TordaraListMyTordaraData::class, thread = 1)
    fun myTordaraUpdate(event: ShimejiAttrEvent) {
        // Reads the holder's currently bound data, not the event, and does nothing when no data is
        // bound.
        data?.let { updateLockState(it) }
    }

    /**
     * Drives the slot's look from isUnlock, VIP status and attr, and is shared by bindData and the
     * change callback.
     */
    fun updateLockState(data: TordaraListMyTordaraData) {
        // The locked look applies only when the slot is not unlocked and the user is not VIP. A
        // missing login service or a null isVip compares unequal to true, so it counts as non-VIP.
        if (!data.isUnlock && Axis.getService(ILoginServiceApi::class.java)?.isVip != true) {
            ViewUtils.hide(coverImage)
            ViewUtils.show(operateIcon)
            ViewUtils.show(vipUnlockTips)
            containerLayout.setBackgroundResource(R.drawable.shape_tordara_list_my_shimejis_locked_item_bg)
            operateIcon.setImageResource(R.drawable.tordara_list_my_shimejis_item_locked_icon)
        } else {
            ViewUtils.hide(vipUnlockTips)
            containerLayout.setBackgroundResource(R.drawable.shape_tordara_listmy_shimejis_unlock_item_bg)
            operateIcon.setImageResource(R.drawable.tordara_list_my_shimejis_add_icon)
            // An unlocked slot with no attr is empty, so it shows the add icon set just above
            // instead of the cover.
            if (data.attr == null) {
                ViewUtils.show(operateIcon)
                ViewUtils.hide(coverImage)
            } else {
                ViewUtils.hide(operateIcon)
                ViewUtils.show(coverImage)
                // The URL comes through a safe call, so it may be null when attr's tordara is
                // null. The default tordara icon is passed along with it.
                ImageLoader.INSTANCE.loadImage(coverImage, data.attr?.tordara?.smallImgUrl, R.drawable.tordara_icon_default)
            }
        }
    }
}
