/*
 * Inflates the title row layout against the parent without attaching it and returns it inside a
 * TitleViewHolder. viewType is not used.
 */
package app.tordara.list.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tordara.list.ViewHolderFactory;
import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds title rows from tordara_list_title_vh and wraps them in a TitleViewHolder.
 */
public final class TitleFactory implements ViewHolderFactory {
    @Override
    public TordaraViewHolder<? extends BaseTordaraListData> createViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // false lets the RecyclerView attach the view itself; passing the parent still gives it
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tordara_list_title_vh, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "layout");
        return new TitleViewHolder(view);
    }
}
