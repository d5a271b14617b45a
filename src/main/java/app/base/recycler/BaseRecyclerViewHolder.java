package app.base.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a BaseRecyclerAdapter; recycle() runs when the RecyclerView recycles it. */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void recycle() {
    }
}
