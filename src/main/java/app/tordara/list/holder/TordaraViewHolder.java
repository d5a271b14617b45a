/*
 * Base holder for list rows. The constructor makes the holder the click listener of its itemView,
 * bindData stores the bound item, and onClick passes that item to the OnItemClickListener set by
 * the adapter. Subclasses that override bindData must call super, or clicks find no data.
 */
package app.tordara.list.holder;

import android.view.View;

import app.base.recycler.BaseRecyclerViewHolder;
import app.tordara.list.OnItemClickListener;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

public abstract class TordaraViewHolder<T extends BaseTordaraListData> extends BaseRecyclerViewHolder<T> implements View.OnClickListener {
    public T data;
    public OnItemClickListener listener;

    public TordaraViewHolder(View itemLayout) {
        super(itemLayout);
        setOnClickListener(this);
    }

    public void bindData(T data) {
        this.data = data;
    }

    /**
     * Unchecked cast: assigning the result to the wrong view type throws ClassCastException at the
     * call site, and an id that is not found gives null.
     */
    public final <V extends View> V findViewById(int resId) {
        View view = itemView.findViewById(resId);
        return (V) view;
    }

    public final T getData() {
        return data;
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when isClickDisabled is true, when no data has been bound, or when no
        // listener is set.
        if (isClickDisabled()) return;
        T data = this.data;
        if (data == null) {
            return;
        }
        OnItemClickListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.onItemClick(data);
    }

    /**
     * Hook for subclasses; it returns false here, so every row is clickable by default.
     */
    public boolean isClickDisabled() {
        return false;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
