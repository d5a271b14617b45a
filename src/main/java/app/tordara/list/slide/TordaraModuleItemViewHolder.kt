/*
 * Binds one item of a horizontal module row with its name, its source as author and its cover. The
 * cover is loaded from the full imageUrl rather than smallImgUrl. Margins come from the item's
 * position in the row, so the row's first and last items get the wider outer edge.
 */
package app.tordara.list.slide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.display.DensityUtil
import app.tordara.image.ImageLoader
import app.tordara.list.holder.TordaraViewHolder
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.tordara.lite.tordara.R
import com.dorrolia.tordara.lite.tordara.home.adapter.base.TordaraListItemData

class TordaraModuleItemViewHolder(itemLayout: View) :
    TordaraViewHolder<TordaraListItemData>(itemLayout) {

    val coverImage = findViewById<FMImageView>(R.id.iv_tordara_cover)
    val nameText = findViewById<TextView>(R.id.tv_name)
    val authorText = findViewById<TextView>(R.id.tv_author)

    override fun bindData(data: TordaraListItemData) {
        super.bindData(data)
        nameText.text = data.tordara.name
        authorText.text = data.tordara.source
        ImageLoader.INSTANCE.loadImage(coverImage, data.tordara.imageUrl, R.drawable.tordara_icon_default)
        // First and last items of the horizontal module get the wider outer margin
        when (data.index) {
            0 -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(15f)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(7.5f)
            }
            (data.moduleData?.showItemList?.size ?: 0) - 1 -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(7.5f)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(15f)
            }
            else -> {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtil.dp2px(7.5f)
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtil.dp2px(7.5f)
            }
        }
    }
}
