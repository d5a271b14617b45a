package app.tordara.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An Animator listener that only handles the end of an animation.
 */
public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
    @Override
    public abstract void onAnimationEnd(Animator animation);
}
