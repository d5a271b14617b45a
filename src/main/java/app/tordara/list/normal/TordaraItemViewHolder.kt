/*
 * Binds a catalog tordara entry in a two-column grid: its name as title, its source as subtitle,
 * its small cover image and an optional NEW or HOT tag. Side margins are then set from the column
 * parity of the item's index.
 */
package app.tordara.list.normal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.view.ViewUtils
import app.display.DensityUtil
import app.tordara.image.ImageLoader
import app.tordara.list.holder.TordaraViewHolder
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.home.adapter.base.TordaraListItemData

class TordaraItemViewHolder(itemLayout: View) : TordaraViewHolder<TordaraListItemData>(itemLayout) {

    val coverImage = findViewById<FMImageView>(R.id.iv_tordara_cover)
    val titleText = findViewById<TextView>(R.id.tv_title)
    val subTitleText = findViewById<TextView>(R.id.tv_sub_title)
    val tagText = findViewById<TextView>(R.id.tv_tag)

    override fun bindData(data: TordaraListItemData) {
        super.bindData(data)
        titleText.text = data.tordara.name
        subTitleText.text = data.tordara.source
        // Hiding the tag first resets it for a reused holder. It is shown again only when a flag
        // is set. If both newed and hoted are true, only NEW appears because it is checked first.
        ViewUtils.hide(tagText)
        ImageLoader.INSTANCE.loadImage(coverImage, data.tordara.smallImgUrl, R.drawable.tordara_icon_default)
        if (data.tordara.newed) {
            ViewUtils.show(tagText)
            tagText.setBackgroundResource(R.drawable.shape_tordara_list_tag_new_bg)
            tagText.text = "NEW"
        } else if (data.tordara.hoted) {
            ViewUtils.show(tagText)
            tagText.setBackgroundResource(R.drawable.shape_tordara_list_tag_hot_bg)
            tagText.text = "HOT"
        }
        // An even index is the left column (15dp start, 5dp end) and an odd index is the right
        // column (5dp start, 15dp end). That leaves 10dp between neighbours. For example, index 3
        // gets a 5dp start.
        if (data.index % 2 == 0) {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(15f)
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(5f)
        } else {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(5f)
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(15f)
        }
    }
}
