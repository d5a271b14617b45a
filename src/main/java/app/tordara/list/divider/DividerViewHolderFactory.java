/*
 * Builds the divider in code, not from a layout: a plain View as wide as the parent, dp2px(8)
 * high, filled with the opaque ARGB colour 0xFFF6F6F6.
 */
package app.tordara.list.divider;

import android.view.View;
import android.view.ViewGroup;

import app.display.DensityUtil;
import app.tordara.list.ViewHolderFactory;
import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

public final class DividerViewHolderFactory implements ViewHolderFactory {

    @Override
    public TordaraViewHolder<? extends BaseTordaraListData> createViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // A View created in code has no LayoutParams, so they are given here for the RecyclerView
        // to measure.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(8)));
        view.setBackgroundColor(0xFFF6F6F6);

        return new DividerViewHolder(view);
    }
}
