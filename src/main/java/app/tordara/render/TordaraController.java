/*
 * Owns one tordara's display state. It builds a DesktopTordara renderer from the attributes, the
 * window listener and the active rectangle, and tracks up to two window hosts that it hands back
 * to the window listener when released. update resumes the renderer, and releaseAndReset closes
 * the windows and pauses it. destroy does the same, then destroys the renderer and clears active.
 */
package app.tordara.render;

import android.graphics.Rect;

import app.floating.window.DelegatingWindowListener;
import app.floating.window.TordaraWindowHost;
import app.tordara.desktop.animation.DesktopTordara;
import app.tordara.desktop.animation.TordaraHost;

import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;

import kotlin.jvm.internal.Intrinsics;

public final class TordaraController {
    public final DelegatingWindowListener windowManager;
    public final TordaraHost renderer;
    public Rect activeRect;

    public TordaraWindowHost mainAnim;
    public TordaraWindowHost secondaryAnim;
    public AnimTordaraAttr attr;

    public boolean active;


    public TordaraController(
            AnimTordaraAttr mTordaraAttr,
            DelegatingWindowListener mWindowManager,
            Rect mActiveRect
    ) {
        Intrinsics.checkNotNullParameter(mTordaraAttr, "mTordaraAttr");
        Intrinsics.checkNotNullParameter(mWindowManager, "mWindowManager");
        Intrinsics.checkNotNullParameter(mActiveRect, "mActiveRect");
        this.attr = mTordaraAttr;
        this.windowManager = mWindowManager;
        this.activeRect = mActiveRect;
        this.renderer = new DesktopTordara(mWindowManager, attr, activeRect);
    }

    /**
     * releaseAll runs again after onDestroy and closes any host set in between; hosts already
     * released were nulled and are skipped.
     */
    public void destroy() {
        releaseAndReset();
        renderer.onDestroy();
        onReleaseHook();
        releaseAll();
        active = false;
    }

    public final void releaseAll() {
        releaseMainAnim();
        releaseSecondaryAnim();
    }

    public final void releaseAndReset() {
        this.releaseAll();
        this.onReleaseHook();
        this.renderer.onPause();
    }

    public final void onReleaseHook() {

    }

    public void update() {
        renderer.onResume();
    }


    /**
     * The field is nulled after notifying, so a repeated call finds nothing and does nothing.
     */
    public final void releaseMainAnim() {
        TordaraWindowHost anim = mainAnim;
        if (anim != null) {
            windowManager.onWindowClosed(anim);
        }
        this.mainAnim = null;
    }


    public final void releaseSecondaryAnim() {
        TordaraWindowHost anim = secondaryAnim;
        if (anim != null) {
            windowManager.onWindowClosed(anim);
        }
        this.secondaryAnim = null;
    }

    public String getTordaraId() {
        return attr.getTordaraId();
    }

    /**
     * Only this field changes; the renderer keeps the attr passed at construction.
     */
    public void setAttr(AnimTordaraAttr attr) {
        Intrinsics.checkNotNullParameter(attr, "attr");
        this.attr = attr;
    }
}
