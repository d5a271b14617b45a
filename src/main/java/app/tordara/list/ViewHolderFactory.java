/*
 * Creates a holder for one view type; ViewHolderRegistry keeps one implementation for each
 * registered type and passes the type through.
 */
package app.tordara.list;

import android.view.ViewGroup;

import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

public interface ViewHolderFactory {

    TordaraViewHolder<? extends BaseTordaraListData> createViewHolder(ViewGroup parent, int viewType);
}
