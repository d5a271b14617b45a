/*
 * Backs a RecyclerView with a list whose entries carry their own view type. getItemViewType reads
 * that type, onCreateViewHolder passes it to the subclass's createItemViewHolder, and
 * onBindViewHolder hands the item at that position to bindItem. The constructor's list is kept,
 * not copied, and setList clears and refills it in place, so that list must be mutable.
 */
package app.base.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Adapter over a list of items whose item type is the view type. */
public abstract class BaseRecyclerAdapter<D extends MultiItemEntity, VH extends BaseRecyclerViewHolder<?>> extends RecyclerView.Adapter<VH> {
    private final List<D> items;
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(List<D> items) {
        this.items = items;
    }

    public abstract void bindItem(VH holder, D data);

    public abstract VH createItemViewHolder(ViewGroup parent, int itemType);

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Replaces the items with those of list (none when null). */
    public void setList(List<? extends D> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        setList(null);
    }

    /** The item at position, or null outside the list. */
    public D getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly, so, unlike getItem, an out-of-range position throws here.
        return items.get(position).getItemType();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Goes through getItem, so bindItem must accept null for a position outside the list.
        bindItem(holder, getItem(position));
    }

    @Override
    public void onViewRecycled(VH holder) {
        holder.recycle();
    }
}
