/*
 * Creates the holder for category rows, registered under view type 405. It inflates
 * tordara_list_category_vh against the parent without attaching it, then wraps it in a
 * TordaraBannerViewHolder.
 */
package app.tordara.home.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tordara.list.ViewHolderFactory;
import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

public final class CategoryViewHolderFactory implements ViewHolderFactory{

    /**
     * viewType is ignored, and each call inflates a new layout.
     */
    @Override
    public TordaraViewHolder<? extends BaseTordaraListData> createViewHolder(ViewGroup parent, int viewType) {
        // Builds a TordaraBannerViewHolder, not BannerViewHolder. Unlike the banner factory, it
        // does not resize the image.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tordara_list_category_vh, parent, false);
        return new TordaraBannerViewHolder(layout);
    }
}
