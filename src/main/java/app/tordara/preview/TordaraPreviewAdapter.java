package app.tordara.preview;

import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import app.tordara.image.ImageLoader;

import app.display.DensityUtil;
import app.display.ScreenUtil;

import d.e.a.a.a.b_2;
import d.e.a.a.a.c_2;

import e.n.c.h_2;

/**
 * The item at selectedPosition gets a separate background from all others.
 */
public final class TordaraPreviewAdapter extends b_2<TordaraData, c_2> {
    public int selectedPosition;

    public TordaraPreviewAdapter() {
        super(R.layout.adapter_preview_tordara_item);
    }

    @Override // d.e.a.a.a.b_2
    public void J(c_2 holder, TordaraData tordaraData) {
        if (holder == null || tordaraData == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.b_4.getLayoutParams();
        // Screen width minus 110dp is shared by 2.8 items, so a third item shows partly. Example:
        // 1080px screen, 110dp = 330px at 3x gives (1080 - 330) / 2.8 = 267px.
        layoutParams.width = (int) ((ScreenUtil.getScreenWidth() - DensityUtil.dp2px(110)) / 2.8f);
        holder.V(R.id.layout_tordara, holder.l() == this.selectedPosition ? R.drawable.shape_tordara_preview_tordara_item_bg_c : R.drawable.shape_tordara_preview_tordara_item_bg_uc);
        FMImageView iv_tordara = (FMImageView) holder.T(R.id.iv_tordara);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        h_2.d(iv_tordara, "ivCover");
        ImageLoader.loadImageDefault(imageLoader, iv_tordara, tordaraData.getSmallImgUrl(), 0, 4, null);
    }

    /**
     * j() is called on every set, even when the position is unchanged.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        j();
    }
}
