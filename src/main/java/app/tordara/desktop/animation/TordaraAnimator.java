/*
 * Plays a tordara's behaviors one after another on a single ValueAnimator. playAnim binds a
 * behavior, places it at the window's current position and starts the animator for the behavior's
 * speed-scaled duration; each update ticks the behavior with a speed-scaled frame delay and
 * gravity, and the frames it produces come back through onAnimParam to the event listener. When a
 * run ends with stopped false, restartTask is posted, which asks AnimManager for the next behavior
 * and plays it. halt and cancelAnimation set stopped and remove that task; resume, resetToFall and
 * throwAt clear it and start again.
 */
package app.tordara.desktop.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import app.tordara.animation.AnimatorEndListener;
import app.tordara.animation.TordaraBehavior;
import app.tordara.animation.ThrowBehavior;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives one tordara's behaviors with a single reused ValueAnimator. Each run plays one behavior.
 * When a run ends without a stop, the next behavior is scheduled after a delay.
 */
public final class TordaraAnimator implements TordaraAnimTarget, ValueAnimator.AnimatorUpdateListener {
    public static final AnimatorCompanion companion = new AnimatorCompanion(null);
    public AnimEventListener listener;
    public TordaraBehavior currentAnim;
    /**
     * While true, updates are ignored and a finished run schedules nothing; only resume,
     * resetToFall and throwAt clear it.
     */
    public boolean stopped;
    public final TordaraHost tordara;
    public final AnimTordaraAttr attr;
    public final Rect rect;
    public final AnimManager animManager;
    public final ValueAnimator animator;
    public final Runnable restartTask;

    public TordaraAnimator(TordaraHost mAnimTordara, AnimTordaraAttr mTordaraAttr, Rect mRect, AnimManager mAnimManager) {
        Intrinsics.checkNotNullParameter(mAnimTordara, "mAnimTordara");
        Intrinsics.checkNotNullParameter(mTordaraAttr, "mTordaraAttr");
        Intrinsics.checkNotNullParameter(mRect, "mRect");
        Intrinsics.checkNotNullParameter(mAnimManager, "mAnimManager");
        tordara = mAnimTordara;
        attr = mTordaraAttr;
        rect = mRect;
        animManager = mAnimManager;
        // These initial 0 to 1 values are replaced on every playAnim, which sets both duration and
        // values from the behavior.
        animator = ValueAnimator.ofInt(0, 1);
        TordaraAnimator self = this;
        // Built once so the same Runnable instance that is posted can later be removed by cancel
        // in halt and cancelAnimation.
        restartTask = () -> replayCurrent(self);
        animator.addUpdateListener(this);
        animator.addListener(new AnimatorEndListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopped) {
                    return;
                }
                AnimEventListener listener = TordaraAnimator.this.getListener();
                if (listener != null) {
                    listener.onFinished();
                }
                TordaraBehavior anim = currentAnim;
                if (anim != null) {
                    // The finished behavior enters sitting before the wait, and its own delay
                    // decides when the next one starts.
                    anim.enterSitting();
                }
                // Schedule the next animation after the current one's delay, or 3 s without one
                FMTaskExecutor.Companion.getInstance().postDelayed(restartTask, anim == null ? 3000L : anim.getDelay());
            }
        });
    }

    public static final void replayCurrent(TordaraAnimator self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        // currentAnim is still the behavior that just ended, so nextAnim chooses from it; if it is
        // null, nextAnim falls back to SHOW.
        self.playNextAfter(self.currentAnim);
    }

    @Override
    public AnimTordaraAttr getAttr() {
        return this.attr;
    }

    @Override
    public void onAnimParam(AnimParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        AnimEventListener animEventListener = this.listener;
        if (animEventListener != null) {
            animEventListener.onFrame(param);
        }
        TordaraBehavior tordaraBehavior = this.currentAnim;
        boolean shouldStop = false;
        // A behavior that cannot continue cancels the run early. Because stopped stays false,
        // the end listener still fires and schedules the next behavior.
        if (tordaraBehavior != null && !tordaraBehavior.canContinue()) {
            shouldStop = true;
        }
        if (shouldStop) {
            this.animator.cancel();
        }
    }

    @Override
    public Rect getRect() {
        return this.rect;
    }

    public final void playAnim(TordaraBehavior anim) {
        // A null argument plays FALL instead; if FALL has no behavior either, the call returns
        // without touching currentAnim or the animator.
        TordaraBehavior resolved = anim == null ? this.animManager.getAnim(TordaraAnimType.FALL) : anim;
        if (resolved == null) {
            return;
        }
        this.currentAnim = resolved;
        // Registering this as the listener routes the behavior's frames into onAnimParam.
        resolved.setListener(this);
        // Each behavior starts from the window's x and y, scaled by the tordara's speed.
        resolved.setPosition(getTordara().getLayout().getTordaraWindowInfo().getX(), getTordara().getLayout().getTordaraWindowInfo().getY(), getTordaraAttr().getSpeed());
        long duration = resolved.getDuration(getTordaraAttr().getSpeed());
        this.animator.setDuration(duration);
        // The single int value makes the animated value end at the duration in milliseconds, and
        // that value is what onAnimationUpdate passes to tick.
        this.animator.setIntValues((int) duration);
        this.animator.start();
    }

    public final void playNextAfter(TordaraBehavior anim) {
        playAnim(animManager.nextAnim(anim));
    }

    public final int getScaledFrameDelay(TordaraBehavior tordaraBehavior) {
        // Example: a frame delay of 100 at speed 1.5 gives 150. The cast truncates, so 100 at
        // speed 0.333 gives 33.
        return (int) (tordaraBehavior.getFrameDelay() * getTordaraAttr().getSpeed());
    }

    public final float getScaledGravity(TordaraBehavior tordaraBehavior) {
        // Example: gravity 2 at speed 0.5 gives 4 and at speed 2 gives 1, so gravity shrinks as
        // speed grows while the frame delay grows.
        return tordaraBehavior.getGravity() / getTordaraAttr().getSpeed();
    }

    public final TordaraHost getTordara() {
        return this.tordara;
    }

    public final AnimEventListener getListener() {
        return this.listener;
    }

    public final AnimTordaraAttr getTordaraAttr() {
        return this.attr;
    }

    public final void resetToFall() {
        stopped = false;
        playAnim(animManager.getAnim(TordaraAnimType.FALL));
    }

    public void cancelAnimation() {
        // currentAnim is cleared, stopped is set and the pending restart removed before cancel, so
        // the end callback fired by cancel returns at once and no queued replay starts anything.
        currentAnim = null;
        stopped = true;
        FMTaskExecutor.Companion.getInstance().cancel(restartTask);
        animator.cancel();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue;
        // Skips ticking while stopped is set, so a halted behavior produces no frames.
        if (stopped) {
            return;
        }
        Object obj = animation == null ? null : animation.getAnimatedValue();
        animatedValue = Integer.parseInt(String.valueOf(obj));

        TordaraBehavior anim = currentAnim;
        if (anim != null) {
            anim.tick(animatedValue, getScaledFrameDelay(anim), getScaledGravity(anim));
        }
    }

    public final void setListener(AnimEventListener animEventListener) {
        this.listener = animEventListener;
    }

    public void throwAt(float velocityX, float velocityY) {
        // A fling follows a drag, whose halt set stopped; clear it so the throw runs.
        stopped = false;
        TordaraBehavior throwBehavior = animManager.getAnim(TordaraAnimType.THROW);
        // Only a ThrowBehavior takes the velocities; if THROW has no behavior, playAnim gets null
        // and plays FALL instead.
        ThrowBehavior validThrow = throwBehavior instanceof ThrowBehavior ? (ThrowBehavior) throwBehavior : null;
        if (validThrow != null) {
            validThrow.setVelocityX(velocityX);
            validThrow.setVelocityY(velocityY);
        }
        playAnim(throwBehavior);
    }

    public void halt() {
        // Unlike cancelAnimation, halt keeps currentAnim, and the end callback fired by cancel
        // returns early because stopped is already set.
        stopped = true;
        FMTaskExecutor.Companion.getInstance().cancel(restartTask);
        animator.cancel();
    }

    public void resume() {
        stopped = false;
        playAnim(animManager.getAnim(TordaraAnimType.FALL));
    }

    public static final class AnimatorCompanion {
        public AnimatorCompanion() {
        }

        public AnimatorCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public interface AnimEventListener {
        void onFrame(AnimParam animParam);

        void onFinished();
    }
}
