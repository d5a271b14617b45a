/*
 * Base for behaviors that loop through a list of drawables. Each createFrame call picks the
 * current frame by wall-clock time, runs the subclass's onFrameDrawn hook, and builds the
 * AnimParam. setPosition also derives frameInterval from the speed setting. canContinue ends
 * sideways walks and climbs 30 units before an edge, and getAnimWeights gives walks and side jumps
 * more weight near the edges.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import app.display.DensityUtil;
import app.tordara.desktop.animation.AnimParam;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnimatedBehavior extends TordaraBehavior {

    public static final Companion companion = new Companion(null);
    /**
     * Wall-clock time of the last frame advance. It starts at 0, so the first createFrame call
     * always advances.
     */
    public long lastFrameTime;
    /**
     * Index of the frame returned at the next advance. The wrap in createFrame keeps it within
     * 0..size-1.
     */
    public int frameIndex;
    public int frameInterval;

    public AnimatedBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
    }

    public abstract void onFrameDrawn();

    @Override
    public void setPosition(int x, int y, float configSpeed) {
        // Computed before the base call, which sets state 1 and clamps. Example: if dp2px returns
        // 2.1 and configSpeed is 0.5, the interval is (int) 4.2 = 4. A configSpeed of 0 gives
        // float infinity, which the cast turns into Integer.MAX_VALUE.
        this.frameInterval = (int) (DensityUtil.dp2px(0.7f) / configSpeed);
        super.setPosition(x, y, configSpeed);
    }

    public final int getFrameInterval() {
        return this.frameInterval;
    }

    @Override
    public AnimParam createFrame(int elapsedMs, int frameDelay, float gravity) {
        BitmapDrawable drawable;
        if (getFrames().size() > 0) {
            // Advance to the next frame once the given delay has passed, wrapping around.
            if (System.currentTimeMillis() - this.lastFrameTime > frameDelay) {
                this.lastFrameTime = System.currentTimeMillis();
                ArrayList<BitmapDrawable> frames = getFrames();
                // The frame at the old index is returned and the index moves on afterwards.
                // Example with 3 frames and index 2: frame 2 is drawn, nextIndex 3 reaches the
                // size, so the index resets to 0.
                int index = this.frameIndex;
                drawable = frames.get(index);
                int nextIndex = index + 1;
                this.frameIndex = nextIndex;
                if (nextIndex >= getFrames().size()) {
                    this.frameIndex = 0;
                }
            } else {
                drawable = getFrames().get(this.frameIndex);
            }
        } else {
            // With no frames the AnimParam carries a null drawable, but onFrameDrawn still runs.
            drawable = null;
        }
        onFrameDrawn();
        return new AnimParam(getPosX(), getPosY(), drawable, isMirrored(), isFlippedVertically(), getRotation());
    }

    @Override
    public boolean canContinue() {
        TordaraAnimType animType = getAnimType();
        switch (animType) {
            case WALK_LEFT:
            case CLIMB_LEFT:
                // Example: with minX 0, a left walk or climb continues while x > 30; with maxX
                // 980, a right one continues while x < 950. Every other type always continues
                // here.
                return getPosX() > getMinX() + 30;
            case WALK_RIGHT:
            case CLIMB_RIGHT:
                return getPosX() < getMaxX() - 30;
            default:
                return true;
        }
    }

    @Override
    public HashMap<TordaraAnimType, Integer> getAnimWeights() {
        // The middle band runs from a tenth of the bounds width to maxX minus that tenth. Example:
        // right 1080 and maxX 980 give 108..872. Outside the band, walks rise to 32 and side jumps
        // to 30. These weights only matter for types that the allowed list contains.
        return getPosX() >= getBounds().right / 10 && getPosX() <= getMaxX() - (getBounds().right / 10) ? MapsKt.hashMapOf(TuplesKt.to(TordaraAnimType.RANDOM_ONE, 10), TuplesKt.to(TordaraAnimType.RANDOM_TWO, 10), TuplesKt.to(TordaraAnimType.RANDOM_THREE, 10), TuplesKt.to(TordaraAnimType.WALK_LEFT, 20), TuplesKt.to(TordaraAnimType.WALK_RIGHT, 20), TuplesKt.to(TordaraAnimType.CLIMB_LEFT, 20), TuplesKt.to(TordaraAnimType.CLIMB_RIGHT, 20), TuplesKt.to(TordaraAnimType.FALL, 5), TuplesKt.to(TordaraAnimType.JUMP_TOP, 6), TuplesKt.to(TordaraAnimType.JUMP_LEFT, 12), TuplesKt.to(TordaraAnimType.JUMP_RIGHT, 12)) : MapsKt.hashMapOf(TuplesKt.to(TordaraAnimType.RANDOM_ONE, 10), TuplesKt.to(TordaraAnimType.RANDOM_TWO, 10), TuplesKt.to(TordaraAnimType.RANDOM_THREE, 10), TuplesKt.to(TordaraAnimType.WALK_LEFT, 32), TuplesKt.to(TordaraAnimType.WALK_RIGHT, 32), TuplesKt.to(TordaraAnimType.CLIMB_LEFT, 20), TuplesKt.to(TordaraAnimType.CLIMB_RIGHT, 20), TuplesKt.to(TordaraAnimType.FALL, 5), TuplesKt.to(TordaraAnimType.JUMP_TOP, 8), TuplesKt.to(TordaraAnimType.JUMP_LEFT, 30), TuplesKt.to(TordaraAnimType.JUMP_RIGHT, 30));
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
