package app.tordara.desktop.animation;

import android.graphics.Rect;

import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;

/**
 * Receiver of behavior frames. TordaraAnimator forwards them and stops the run when the behavior
 * cannot continue.
 */
public interface TordaraAnimTarget {
    AnimTordaraAttr getAttr();

    void onAnimParam(AnimParam animParam);

    Rect getRect();
}
