/*
 * RecyclerView adapter over BaseTordaraListData items that starts with an empty list.
 * createItemViewHolder gets holders from ViewHolderRegistry by item type and gives each the
 * current listener; bindItem passes the data to the holder's bindData. Call setListener before any
 * holders are created.
 */
package app.tordara.list;

import android.view.ViewGroup;

import app.base.recycler.BaseRecyclerAdapter;
import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

import java.util.ArrayList;

public final class TordaraListAdapter extends BaseRecyclerAdapter<BaseTordaraListData, TordaraViewHolder<BaseTordaraListData>> {

    public OnItemClickListener listener;

    public TordaraListAdapter() {
        super(new ArrayList<>());
    }


    public final OnItemClickListener getListener() {
        return this.listener;
    }

    @Override
    public void bindItem(TordaraViewHolder<BaseTordaraListData> holder, BaseTordaraListData data) {
        // A null holder or null data skips binding, so a recycled holder keeps the data it had
        // before.
        if (data != null && holder != null) {
            holder.bindData(data);
        }
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TordaraViewHolder<BaseTordaraListData> createItemViewHolder(ViewGroup parent, int itemType) {
        TordaraViewHolder<BaseTordaraListData> viewHolder = ViewHolderRegistry.INSTANCE.createViewHolder(parent, itemType);
        // The listener is copied only here, at creation, so a later setListener does not reach
        // holders already built.
        viewHolder.setListener(getListener());
        return viewHolder;
    }
}
