/*
 * Loads the banner image through ImageLoader's rounded variant with a 9 dp value. It then sets the
 * item's margins from its index among the module's shown items: 15 dp on the outer side of the
 * first and last banners, 5 dp elsewhere.
 */
package app.tordara.home.banner;

import android.view.View;
import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.banner.TordaraListBannerData;

import app.display.DensityUtil;
import app.image.ImageLoader;
import app.tordara.list.holder.TordaraViewHolder;

/** A pet banner (type 405) in a horizontal module: rounded image, outer margins at both ends. */
public final class TordaraBannerViewHolder extends TordaraViewHolder<TordaraListBannerData> {
    public final FMImageView imageView;

    public TordaraBannerViewHolder(View itemLayout) {
        super(itemLayout);
        imageView = findViewById(R.id.iv_banner);
    }

    @Override
    public void bindData(TordaraListBannerData data) {
        super.bindData(data);
        ImageLoader.loadRounded$default(ImageLoader.instance, imageView, data.getImageUrl(), DensityUtil.dp2px(9), 0, 8, null);
        // Without module data last is 0. With three shown items, index 0 gets start 15 and end 5,
        // and index 2 gets start 5 and end 15.
        int last = data.getModuleData() == null ? 0 : data.getModuleData().getShowItemList().size() - 1;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.setMarginStart(DensityUtil.dp2px(data.getIndex() == 0 ? 15 : 5));
        params.setMarginEnd(DensityUtil.dp2px(data.getIndex() == last ? 15 : 5));
    }
}
