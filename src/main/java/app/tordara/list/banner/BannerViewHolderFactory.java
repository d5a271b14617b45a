/*
 * Inflates the banner row and fixes the image height before building a BannerViewHolder. The
 * height is the screen width minus 30dp, scaled by 125/330.
 */
package app.tordara.list.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tordara.list.ViewHolderFactory;
import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

import app.display.DensityUtil;
import app.display.ScreenUtil;

public final class BannerViewHolderFactory implements ViewHolderFactory {

    @Override
    public TordaraViewHolder<? extends BaseTordaraListData> createViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tordara_list_banner_vh, parent, false);

        FMImageView mImageView = layout.findViewById(R.id.iv_banner);
        // Multiplying before dividing keeps truncation to a single step: a width term of 990px
        // gives 990 * 125 / 330 = 375px. The height is set once per holder, not on each bind.
        mImageView.getLayoutParams().height = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(30)) * 125 / 330;

        return new BannerViewHolder(layout);
    }
}
