/*
 * Snaps a RecyclerView to an item edge after the user drags and releases it. attachToRecyclerView
 * registers the inner scroll listener. The listener sums horizontal movement and, when the list
 * goes idle after a drag, passes that sum to snapToTarget. snapToTarget uses the sign of the sum
 * to pick an edge child through findSnapView, measures that child's distance to the matching list
 * edge through calculateDistanceToFinalSnap and distanceToCenter, and smooth-scrolls by the
 * result. Orientation helpers are cached per layout manager, and destroyCallbacks removes the
 * listener and clears the fling listener.
 */
package app.tordara.preview;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import app.locale.LocaleManager;

import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerSnapHelper {
    /**
     * The attached list; each snap step reads children and the layout manager from this field, not
     * from method arguments.
     */
    public RecyclerView recyclerView;
    /**
     * Created in attachToRecyclerView from the list's context with a DecelerateInterpolator.
     */
    public Scroller scroller;
    /**
     * Cached helpers, rebuilt by their getters whenever the layout manager they belong to changes.
     */
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;
    /**
     * One shared instance, so destroyCallbacks removes exactly the listener that setupCallbacks
     * added.
     */
    public final ScrollStateListener scrollListener = new ScrollStateListener();

    final class ScrollStateListener extends RecyclerView.OnScrollListener {
        /**
         * pendingSnap is set by any nonzero scroll and dragged by entering the dragging state; a
         * snap at idle needs both.
         */
        private boolean pendingSnap;
        private boolean dragged;
        /**
         * Only dx is summed, so the snap direction comes from horizontal motion alone. Example:
         * scrolls of -30 and -45 give -75, which sends snapToTarget down the direction < 0 path.
         */
        private int totalDelta;

        ScrollStateListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // A snap happens only if content moved and dragging was seen before idle. If idle
            // arrives without dragging, totalDelta keeps accumulating into the next gesture.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.pendingSnap && this.dragged) {
                this.pendingSnap = false;
                this.dragged = false;
                Log.d("HagoSnapHelper", "state=" + newState + ", delta=" + this.totalDelta);
                // The snap's own smoothScrollBy also reports scrolls and reaches idle, but dragged
                // stays false without a new drag, so no further snap follows from it.
                RecyclerSnapHelper.this.snapToTarget(this.totalDelta);
                this.totalDelta = 0;
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                this.dragged = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            if (dx != 0 || dy != 0) {
                this.pendingSnap = true;
            }
            this.totalDelta += dx;
        }
    }

    /**
     * Returns the x and y offsets for smoothScrollBy. Each axis is computed only if the layout
     * manager scrolls that way, so a horizontal list always gets y = 0, and a null layout manager
     * gives {0, 0}.
     */
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view, int direction) {
        int[] distances = new int[2];
        distances[0] = (layoutManager != null && layoutManager.canScrollHorizontally()) ? distanceToCenter(layoutManager, view, getHorizontalHelper(layoutManager), direction) : 0;
        distances[1] = (layoutManager != null && layoutManager.canScrollVertically()) ? distanceToCenter(layoutManager, view, getVerticalHelper(layoutManager), direction) : 0;
        return distances;
    }

    /**
     * Signed distance from a view edge to a helper edge. It is 0 for a null helper or direction == 0.
     * Example: direction > 0, start 100, measurement 200, so center = 200; with end 350 the result is getLeft() +
     * 200 - 350.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper helper, int direction) {
        int target;
        int edge;
        if (helper == null) {
            return 0;
        }
        int center = helper.getDecoratedStart(view) + (helper.getDecoratedMeasurement(view) / 2);
        // When the center is at or past the end, the result is getLeft() - end horizontally and
        // getTop() - end vertically.
        if (direction > 0) {
            // Center before the end: the result is the view's far edge minus the end. Example:
            // getLeft() 900, measurement 200 and end 1000 give 900 + 200 - 1000 = 100.
            if (center < helper.getEnd()) {
                if (layoutManager != null && layoutManager.canScrollHorizontally()) {
                    target = view.getLeft() + helper.getDecoratedMeasurement(view);
                    edge = helper.getEnd();
                } else {
                    if (layoutManager == null || !layoutManager.canScrollVertically()) {
                        return 0;
                    }
                    target = view.getTop() + helper.getDecoratedMeasurement(view);
                    edge = helper.getEnd();
                }
            } else {
                if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                    return (layoutManager == null || !layoutManager.canScrollVertically()) ? 0 : (view.getTop() - helper.getEnd());
                }
                target = view.getLeft();
                edge = helper.getEnd();
            }
        } else {
            if (direction >= 0) {
                return 0;
            }
            // For direction < 0 both axes share one formula from the start and the start after padding, and the layout manager
            // is not consulted.
            if (center <= helper.getStartAfterPadding()) {
                // Center at or before the padded start: the distance runs from the view's far
                // edge. Example: start -150, measurement 200 and padded start 0 give a center of
                // -50, so the result is -150 + 200 - 0 = 50.
                target = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view);
                edge = helper.getStartAfterPadding();
            } else {
                // Otherwise the view's near edge is used: start 40 with padded start 0 gives 40.
                target = helper.getDecoratedStart(view);
                edge = helper.getStartAfterPadding();
            }
        }
        return target - edge;
    }

    /**
     * For direction > 0 this picks the last child in LTR and the first in RTL; direction < 0
     * reverses that, and direction == 0 returns null. Children come from the attached recyclerView; the argument is only
     * null-checked.
     */
    public final View findSnapView(RecyclerView recyclerView, int direction) {
        ViewGroup viewGroup;
        if (recyclerView == null) {
            return null;
        }
        if (direction > 0) {
            if (LocaleManager.instance.isLtr()) {
                viewGroup = this.recyclerView;
                if (viewGroup != null) {
                    return viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                }
                return null;
            }
            viewGroup = this.recyclerView;
            if (viewGroup != null) {
                return viewGroup.getChildAt(0);
            }
            return null;
        }
        if (direction >= 0) {
            return null;
        }
        if (LocaleManager.instance.isLtr()) {
            viewGroup = this.recyclerView;
            if (viewGroup != null) {
                return viewGroup.getChildAt(0);
            }
            return null;
        }
        viewGroup = this.recyclerView;
        if (viewGroup != null) {
            return viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        }
        return null;
    }

    /**
     * The helper is reused only while its layout manager is the given one; otherwise it is
     * rebuilt. The vertical getter follows the same rule.
     */
    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.horizontalHelper;
        if (helper != null) {
            if (!Intrinsics.areEqual(helper == null ? null : helper.getLayoutManager(), layoutManager)) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
        } else {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.verticalHelper;
        if (helper != null) {
            if (!Intrinsics.areEqual(helper == null ? null : helper.getLayoutManager(), layoutManager)) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
        } else {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    public final void setupCallbacks() throws IllegalStateException {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Expected to run once per attach, since each call adds the listener to the list's
            // scroll listeners again.
            recyclerView.addOnScrollListener(this.scrollListener);
        }
    }

    public final void destroyCallbacks() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this.scrollListener);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            return;
        }
        // Clears whatever fling listener the list holds, whether or not this class set it.
        recyclerView2.setOnFlingListener(null);
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        RecyclerView recyclerView2 = this.recyclerView;
        // Attaching the same list again returns early, so the listener is not registered twice.
        if (recyclerView2 == recyclerView) {
            return;
        }
        if (recyclerView2 != null) {
            // The old list has to be released before the field is replaced, because
            // destroyCallbacks acts on whatever this.recyclerView holds.
            destroyCallbacks();
        }
        this.recyclerView = recyclerView;
        // Passing null detaches: the old list is released, and no listener or scroller is set up.
        if (recyclerView != null) {
            setupCallbacks();
            RecyclerView recyclerView3 = this.recyclerView;
            this.scroller = new Scroller(recyclerView3 == null ? null : recyclerView3.getContext(), new DecelerateInterpolator());
        }
    }

    /**
     * direction is the summed delta, and its sign chooses the view and the edge. No scroll is issued when
     * both distances are 0.
     */
    public final void snapToTarget(int direction) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(this.recyclerView, direction);
        if (snapView == null) {
            return;
        }
        int[] distances = calculateDistanceToFinalSnap(layoutManager, snapView, direction);
        if (distances == null) {
            return;
        }
        if (!(distances[0] == 0 && distances[1] == 0)) {
            RecyclerView recyclerView2 = getRecyclerView();
            if (recyclerView2 == null) {
                return;
            }
            recyclerView2.smoothScrollBy(distances[0], distances[1]);
        }
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
