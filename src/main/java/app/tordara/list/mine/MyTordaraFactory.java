/*
 * Creates view holders for the user's own rows and wraps each inflated view in a
 * MyTordaraViewHolder. Before wrapping, it resizes the container from the screen width. viewType
 * is not used.
 */
package app.tordara.list.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.display.DensityUtil;
import app.display.ScreenUtil;
import app.tordara.list.ViewHolderFactory;
import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds rows from tordara_list_my_tordara_vh whose container has a height fixed from the screen
 * width.
 */
public final class MyTordaraFactory implements ViewHolderFactory {
    @Override
    public TordaraViewHolder<? extends BaseTordaraListData> createViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Container height: a quarter of (screen width - 75dp).
        int size = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(75f)) / 4;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tordara_list_my_tordara_vh, viewGroup, false);
        // The height is recomputed on every call and set before the holder exists, so each row
        // made here gets the same container height for the current screen width.
        view.findViewById(R.id.layout_container).getLayoutParams().height = size;
        Intrinsics.checkNotNullExpressionValue(view, "layout");
        return new MyTordaraViewHolder(view);
    }
}
