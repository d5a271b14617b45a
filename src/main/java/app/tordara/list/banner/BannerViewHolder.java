/*
 * Binds banner data to its row. It stores the item, loads the image URL into iv_banner through
 * ImageLoader with dp2px(9), and sets the row's padding depending on whether the item's module has
 * title data.
 */
package app.tordara.list.banner;

import android.view.View;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.banner.TordaraListBannerData;

import app.display.DensityUtil;
import app.image.ImageLoader;
import app.tordara.list.holder.TordaraViewHolder;

public final class BannerViewHolder extends TordaraViewHolder<TordaraListBannerData> {
    public final FMImageView imageView;

    public BannerViewHolder(View itemLayout) {
        super(itemLayout);
        imageView = findViewById(R.id.iv_banner);
    }

    @Override
    public void bindData(TordaraListBannerData data) {
        // Stores the item for TordaraViewHolder.onClick; without this call, clicks on the row are
        // ignored.
        super.bindData(data);
        // mask 8: the last argument takes its default value
        ImageLoader.loadRounded$default(ImageLoader.instance, imageView, data.getImageUrl(), DensityUtil.dp2px(9), 0, 8, null);

        int p = DensityUtil.dp2px(15);
        BaseTordaraListModuleData moduleData = data.getModuleData();
        // Both branches set all four sides, so a recycled holder never keeps the last item's
        // padding. With no module or no title, the row gets 15dp top and bottom; otherwise it gets
        // bottom padding only.
        if (moduleData == null || moduleData.getTitleData() == null) {
            itemView.setPadding(0, p, 0, p);
        } else {
            itemView.setPadding(0, 0, 0, p);
        }
    }
}
