package app.tordara.preview;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import app.locale.LocaleManager;

import b.t.a.j_2;

import e.n.c.h_2;

/**
 * After a scroll ends, snaps the edge child in the scroll direction to a helper edge. The
 * direction comes from the summed horizontal deltas.
 */
public final class RecyclerSnapHelper {
    public RecyclerView recyclerView;
    public Scroller scroller;
    public j_2 horizontalHelper;
    public j_2 verticalHelper;
    public final ScrollStateListener scrollListener = new ScrollStateListener();

    final class ScrollStateListener extends RecyclerView.s {
        private boolean pendingSnap;
        private boolean settling;
        private int totalDelta;

        ScrollStateListener() {
        }

        @Override // androidx.recyclerview.widget.RecyclerView.s
        public void a(RecyclerView recyclerView, int i) {
            h_2.e(recyclerView, "recyclerView");
            super.a(recyclerView, i);
            // A snap happens only if content moved and state 1 was seen before state 0. If state 0
            // arrives without state 1, totalDelta keeps accumulating into the next gesture.
            if (i == 0 && this.pendingSnap && this.settling) {
                this.pendingSnap = false;
                this.settling = false;
                Log.d("HagoSnapHelper", "state=" + i + ", delta=" + this.totalDelta);
                RecyclerSnapHelper.this.snapToTarget(this.totalDelta);
                this.totalDelta = 0;
                return;
            }
            if (i == 1) {
                this.settling = true;
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.s
        public void b(RecyclerView recyclerView, int i, int i2) {
            h_2.e(recyclerView, "recyclerView");
            if (i != 0 || i2 != 0) {
                this.pendingSnap = true;
            }
            // Only the horizontal delta is summed, so vertical movement can set pendingSnap but
            // never a direction. For a purely vertical scroll the total stays 0 and
            // snapToTarget(0) finds no view.
            this.totalDelta += i;
        }
    }

    /**
     * Index 0 is the horizontal distance and index 1 the vertical one. An axis that fails its
     * layoutManager check gets 0.
     */
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view, int i) {
        int[] iArr = new int[2];
        iArr[0] = (layoutManager != null && layoutManager.u()) ? distanceToCenter(layoutManager, view, getHorizontalHelper(layoutManager), i) : 0;
        iArr[1] = (layoutManager != null && layoutManager.v()) ? distanceToCenter(layoutManager, view, getVerticalHelper(layoutManager), i) : 0;
        return iArr;
    }

    /**
     * Signed distance from a view edge to a helper edge. It is 0 for a null helper or i == 0.
     * Example: i > 0, g = 100, e = 200, so center = 200; with h() = 350 the result is getLeft() +
     * 200 - 350.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View view, j_2 helper, int i) {
        int target;
        int edge;
        if (helper == null) {
            return 0;
        }
        int center = helper.g(view) + (helper.e(view) / 2);
        // When the center is at or past h(), the result is getLeft() - h() horizontally and
        // getTop() - h() vertically.
        if (i > 0) {
            if (center < helper.h()) {
                if (layoutManager != null && layoutManager.u()) {
                    target = view.getLeft() + helper.e(view);
                    edge = helper.h();
                } else {
                    if (layoutManager == null || !layoutManager.v()) {
                        return 0;
                    }
                    target = view.getTop() + helper.e(view);
                    edge = helper.h();
                }
            } else {
                if (layoutManager == null || !layoutManager.u()) {
                    return (layoutManager == null || !layoutManager.v()) ? 0 : (view.getTop() - helper.h());
                }
                target = view.getLeft();
                edge = helper.h();
            }
        } else {
            if (i >= 0) {
                return 0;
            }
            // For i < 0 both axes share one formula from g(view) and n(), and the layout manager
            // is not consulted.
            if (center <= helper.n()) {
                target = helper.g(view) + helper.e(view);
                edge = helper.n();
            } else {
                target = helper.g(view);
                edge = helper.n();
            }
        }
        return target - edge;
    }

    /**
     * For i > 0 this picks the last child in LTR and the first in RTL; i < 0 reverses that, and i
     * == 0 returns null. Children come from the attached recyclerView; the argument is only
     * null-checked.
     */
    public final View findSnapView(RecyclerView recyclerView, int i) {
        ViewGroup viewGroup;
        if (recyclerView == null) {
            return null;
        }
        if (i > 0) {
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
        if (i >= 0) {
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
     * The helper is reused only while its k() equals the given layout manager; otherwise it is
     * rebuilt. The vertical getter follows the same rule.
     */
    public final j_2 getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        j_2 helper = this.horizontalHelper;
        if (helper != null) {
            if (!h_2.a(helper == null ? null : helper.k(), layoutManager)) {
                this.horizontalHelper = j_2.a(layoutManager);
            }
        } else {
            this.horizontalHelper = j_2.a(layoutManager);
        }
        return this.horizontalHelper;
    }

    public final j_2 getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        j_2 helper = this.verticalHelper;
        if (helper != null) {
            if (!h_2.a(helper == null ? null : helper.k(), layoutManager)) {
                this.verticalHelper = j_2.c(layoutManager);
            }
        } else {
            this.verticalHelper = j_2.c(layoutManager);
        }
        return this.verticalHelper;
    }

    public final void setupCallbacks() throws IllegalStateException {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.l(this.scrollListener);
        }
    }

    /**
     * Also clears the fling listener, whoever set it.
     */
    public final void destroyCallbacks() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.Z0(this.scrollListener);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            return;
        }
        recyclerView2.setOnFlingListener(null);
    }

    /**
     * Reattaching the same view does nothing. Otherwise callbacks move to the new view and a
     * Scroller is built from its context; null just detaches.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == recyclerView) {
            return;
        }
        if (recyclerView2 != null) {
            destroyCallbacks();
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            setupCallbacks();
            RecyclerView recyclerView3 = this.recyclerView;
            this.scroller = new Scroller(recyclerView3 == null ? null : recyclerView3.getContext(), new DecelerateInterpolator());
        }
    }

    /**
     * i is the summed delta, and its sign chooses the view and the edge. No scroll is issued when
     * both distances are 0.
     */
    public final void snapToTarget(int i) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View findSnapView = findSnapView(this.recyclerView, i);
        if (findSnapView == null) {
            return;
        }
        int[] calculateDistanceToFinalSnap = calculateDistanceToFinalSnap(layoutManager, findSnapView, i);
        if (calculateDistanceToFinalSnap == null) {
            return;
        }
        if (!(calculateDistanceToFinalSnap[0] == 0 && calculateDistanceToFinalSnap[1] == 0)) {
            RecyclerView recyclerView2 = getRecyclerView();
            if (recyclerView2 == null) {
                return;
            }
            recyclerView2.m1(calculateDistanceToFinalSnap[0], calculateDistanceToFinalSnap[1]);
        }
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
