/*
 * Wraps one tordara window: the constructor builds an AnimManager, then a TordaraAnimator that
 * plays its behaviors, then a DesktopTordaraLayout, all on the same attr and rect. Each frame from
 * the animator is pushed into the layout, reported to the window manager as a resize and passed to
 * the optional host listener. Touch events from the layout steer the animator: a drag halts it,
 * the drag's end restarts with a fall and a fling plays a throw.
 */
package app.tordara.desktop.animation;

import android.graphics.Rect;

import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.desktopshimeji.animshimeji.AnimTordaraStatus;
import com.dorrolia.tordara.lite.tordara.desktopshimeji.view.DesktopTordaraLayout;

import d.f.d.app.AppState;
import app.floating.window.DelegatingWindowListener;
import app.floating.window.TordaraWindowHost;
import tordara.detail.TordaraDrawableCache;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Desktop host that ties a floating layout to its own AnimManager and TordaraAnimator, all built
 * on the same attr and rect.
 */
public final class DesktopTordara implements TordaraHost {
    public static final DesktopTordaraCompanion companion = new DesktopTordaraCompanion(null);
    /**
     * Host listener told about each frame; while it is null, onFrame skips the call.
     */
    public TordaraHostListener listener;
    public final AnimManager animManager;
    public final TordaraAnimator animator;
    public final DesktopTordaraLayout layout;
    public final DelegatingWindowListener windowManager;
    /**
     * Set to IDLE in the constructor; nothing else in this class changes it.
     */
    public AnimTordaraStatus status;

    public DesktopTordara(DelegatingWindowListener mWindowManager, AnimTordaraAttr mAttr, Rect mRect) {
        Intrinsics.checkNotNullParameter(mWindowManager, "mWindowManager");
        Intrinsics.checkNotNullParameter(mAttr, "mAttr");
        Intrinsics.checkNotNullParameter(mRect, "mRect");
        windowManager = mWindowManager;
        // The manager must exist before the animator, which takes it as an argument to look up
        // behaviors.
        animManager = new AnimManager(mAttr, mRect);
        animator = new TordaraAnimator(this, mAttr, mRect, animManager);
        DesktopTordaraLayout mainLayout = new DesktopTordaraLayout(AppState.instance.getContext(), this, mAttr, mRect);
        TordaraDrawableCache drawableData = mAttr.getDrawableData();
        // The layout's touch drawable is the cache's avatar, or null when the attribute has no
        // drawable cache.
        mainLayout.setMTouchDrawable(drawableData == null ? null : drawableData.getAvatar());
        layout = mainLayout;
        status = AnimTordaraStatus.IDLE;
        animator.setListener(new TordaraAnimator.AnimEventListener() {

            @Override
            public void onFrame(AnimParam param) {
                Intrinsics.checkNotNullParameter(param, "param");
                DesktopTordara.this.getMainLayout().setUpdateParam(param);
                // The layout takes the new frame first, so the window manager is told only after
                // the layout holds it.
                DesktopTordara.this.getWindowManager().dispatchResized(DesktopTordara.this.getMainLayout());
                TordaraHostListener listener = DesktopTordara.this.getListener();
                if (listener != null) {
                    listener.onFrame(DesktopTordara.this);
                }
            }

            @Override
            public void onFinished() {
            }
        });
        layout.setMTordaraLayoutListener(new DesktopTordaraLayout.TordaraLayoutListener() {

            @Override
            public void onSingleTap(TordaraWindowHost floatWindowView) {
                Intrinsics.checkNotNullParameter(floatWindowView, "floatWindowView");
            }

            @Override
            public void onDoubleTap(TordaraWindowHost floatWindowView) {
                Intrinsics.checkNotNullParameter(floatWindowView, "floatWindowView");
            }

            @Override
            public void onDown(TordaraWindowHost floatWindowView) {
                Intrinsics.checkNotNullParameter(floatWindowView, "floatWindowView");
            }

            @Override
            public void onDrag(TordaraWindowHost floatWindowView) {
                Intrinsics.checkNotNullParameter(floatWindowView, "floatWindowView");
                // Halting sets the animator's stopped flag and drops any pending restart, so no
                // behavior moves the window while it is dragged.
                animator.halt();
                DesktopTordara.this.getWindowManager().dispatchResized(floatWindowView);
            }

            @Override
            public void onDragEnd() {
                // resume clears the stopped flag and plays the FALL behavior from wherever the
                // window now is.
                animator.resume();
            }

            @Override
            public void onFling(float velocityX, float velocityY) {
                // The fling velocities go to the THROW behavior; without one, the animator plays
                // FALL instead.
                animator.throwAt(velocityX, velocityY);
            }
        });
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public void onPause() {
        animator.halt();
    }

    @Override
    public DesktopTordaraLayout getLayout() {
        return layout;
    }

    public final TordaraHostListener getListener() {
        return listener;
    }

    public final DesktopTordaraLayout getMainLayout() {
        return layout;
    }

    public final DelegatingWindowListener getWindowManager() {
        return windowManager;
    }

    @Override
    public void onDestroy() {
        // The window is closed and drawables cleared before the animator is cancelled, and the
        // behavior map is emptied last, once cancel has stopped further ticks and restarts.
        windowManager.onWindowClosed(layout);
        layout.clearDrawables();
        animator.cancelAnimation();
        animManager.clear();
    }

    @Override
    public void onResume() {
        // The window manager is told the current position before the animator restarts with a
        // fall.
        windowManager.dispatchMoved(layout);
        animator.resetToFall();
    }

    public static final class DesktopTordaraCompanion {
        public DesktopTordaraCompanion() {
        }

        public DesktopTordaraCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
