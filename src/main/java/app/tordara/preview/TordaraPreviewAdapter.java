/*
 * Binds preview items into a strip of fixed-width rows. Each row is sized as a fraction of the
 * screen width and gets the selected or unselected background, depending on whether its position
 * equals selectedPosition. Each row also loads the item's small image. setSelectedPosition moves
 * the highlight by redrawing every row.
 */
package app.tordara.preview;

import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import app.tordara.image.ImageLoader;

import app.display.DensityUtil;
import app.display.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TordaraPreviewAdapter extends BaseQuickAdapter<TordaraData, BaseViewHolder> {
    /**
     * Compared with each holder's layout position during binding; it starts at 0, so the first row
     * is highlighted until a position is set.
     */
    public int selectedPosition;

    public TordaraPreviewAdapter() {
        super(R.layout.adapter_preview_tordara_item);
    }

    @Override
    public void convert(BaseViewHolder holder, TordaraData tordaraData) {
        if (holder == null || tordaraData == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Width is the screen width minus 110 dp, divided by 2.8 and truncated. Example: a 1080 px
        // screen where 110 dp is 330 px gives 750 / 2.8 = 267 px.
        layoutParams.width = (int) ((ScreenUtil.getScreenWidth() - DensityUtil.dp2px(110)) / 2.8f);
        // The layout position is compared here, so the highlight follows the adapter position
        // rather than a particular item.
        holder.setBackgroundResource(R.id.layout_tordara, holder.getLayoutPosition() == this.selectedPosition ? R.drawable.shape_tordara_preview_tordara_item_bg_c : R.drawable.shape_tordara_preview_tordara_item_bg_uc);
        FMImageView iv_tordara = (FMImageView) holder.getViewOrNull(R.id.iv_tordara);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(iv_tordara, "ivCover");
        imageLoader.loadImage(iv_tordara, tordaraData.getSmallImgUrl(), 0);
    }

    /**
     * notifyDataSetChanged() is called on every set, even when the position is unchanged.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
