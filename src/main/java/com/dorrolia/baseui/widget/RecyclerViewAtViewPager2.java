/*
 * RecyclerView that negotiates touch handling with its direct parent, which it treats as the
 * pager. On each dispatched event it asks the parent to hold off intercepting while a gesture
 * starts or moves mostly vertically, and lets it intercept once movement is mostly horizontal or
 * the gesture ends; setIntercept(true) turns this off and dispatches normally.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Position of the last down event, truncated to int; 0 until the first down.
     */
    public int downX;
    public int downY;
    public boolean intercept;

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev) {
        if (intercept) {
            return super.dispatchTouchEvent(ev);
        } else {
            Integer action=null;
            if(null!=ev){
                action = ev.getAction();
            }

            // A null event falls through to the release branch.
            if (action == null || action != MotionEvent.ACTION_DOWN) {
                if (action != null && action == MotionEvent.ACTION_MOVE) {
                    // Compares distance from the down point: down at (100, 200) and a move to
                    // (160, 220) give 60 against 20, so the parent may intercept.
                    if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                        ViewParent viewPager2 = this.getViewPager2();
                        if (viewPager2 != null) {
                            viewPager2.requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        ViewParent viewPager2 = this.getViewPager2();
                        if (viewPager2 != null) {
                            viewPager2.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                } else {
                    // Up, cancel, a null event and any other action release the parent.
                    ViewParent viewPager2 = this.getViewPager2();
                    if (viewPager2 != null) {
                        viewPager2.requestDisallowInterceptTouchEvent(false);
                    }
                }
            } else {
                this.downX = (int) ev.getX();
                this.downY = (int) ev.getY();
                ViewParent viewPager2 = this.getViewPager2();
                if (viewPager2 != null) {
                    viewPager2.requestDisallowInterceptTouchEvent(true);
                }
            }

            // Every path still dispatches to RecyclerView so it handles the event itself.
            return super.dispatchTouchEvent(ev);
        }
    }

    public final ViewParent getViewPager2() {
        return this.getParent();
    }

    public final void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }
}
