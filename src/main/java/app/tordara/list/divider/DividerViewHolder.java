/*
 * Holder with no child views and no binding of its own; the inherited bindData stores the item, so
 * clicks still reach the listener.
 */
package app.tordara.list.divider;

import android.view.View;

import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.tordara.lite.tordara.home.adapter.item.common.divider.TordaraListDividerData;

public final class DividerViewHolder extends TordaraViewHolder<TordaraListDividerData> {

    public DividerViewHolder(View itemLayout) {
        super(itemLayout);
    }

}
