/*
 * Describes the load-more footer of a list. Subclasses supply the footer layout and the ids of its
 * loading, load-failed and load-end views, and convert shows at most one of them according to
 * loadMoreStatus.
 */
package app.loadmore;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LoadMoreView {
    /**
     * Starts at 1, the state in which all three views are hidden.
     */
    public int loadMoreStatus = 1;
    /**
     * Requests that the end view stay hidden; it is read through isLoadEndGone.
     */
    public boolean loadEndGone = false;

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();

    // Status 1 shows none of the views, 2 the loading view, 3 the load-failed view, 4 the load-end view.
    public void convert(BaseViewHolder holder) {
        switch (this.loadMoreStatus) {
            case 1:
                setLoadingViewVisible(holder, false);
                setLoadFailViewVisible(holder, false);
                setEndViewVisible(holder, false);
                return;
            case 2:
                setLoadingViewVisible(holder, true);
                setLoadFailViewVisible(holder, false);
                setEndViewVisible(holder, false);
                return;
            case 3:
                setLoadingViewVisible(holder, false);
                setLoadFailViewVisible(holder, true);
                setEndViewVisible(holder, false);
                return;
            case 4:
                setLoadingViewVisible(holder, false);
                setLoadFailViewVisible(holder, false);
                setEndViewVisible(holder, true);
                return;
            // Any other status leaves the views as they were.
            default:
                return;
        }
    }

    public int getLoadMoreStatus() {
        return this.loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public final boolean isLoadEndGone() {
        // An end view id of 0 means the layout has no end view, so it counts as gone whatever the
        // flag says.
        return getLoadEndViewId() == 0 || this.loadEndGone;
    }

    public final void setLoadEndGone(boolean loadEndGone) {
        this.loadEndGone = loadEndGone;
    }

    public final void setLoadingViewVisible(BaseViewHolder holder, boolean visible) {
        // setGone takes the opposite sense of visible, hence the negation.
        holder.setGone(getLoadingViewId(), !visible);
    }

    public final void setLoadFailViewVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), !visible);
    }

    public final void setEndViewVisible(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // Skipping id 0 lets a subclass have no load-end view.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, !visible);
        }
    }
}
