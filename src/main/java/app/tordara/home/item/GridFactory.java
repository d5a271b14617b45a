/*
 * Creates view holders for grid rows. It inflates the grid layout against the parent without
 * attaching it and wraps the view in a TordaraItemViewHolder. The requested viewType plays no part
 * in the result.
 */
package app.tordara.home.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tordara.list.ViewHolderFactory;
import app.tordara.list.holder.TordaraViewHolder;
import app.tordara.list.normal.TordaraItemViewHolder;

import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds grid rows from tordara_list_grid_vh; they share TordaraItemViewHolder with normal rows.
 */
public final class GridFactory implements ViewHolderFactory {
    @Override
    public TordaraViewHolder<? extends BaseTordaraListData> createViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent gives the view its layout params, while false leaves attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tordara_list_grid_vh, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "layout");
        return new TordaraItemViewHolder(view);
    }
}
