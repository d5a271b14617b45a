/*
 * Shared base for the climb behaviours. It cycles the frames on a timer, calls the abstract
 * onFrameDrawn on every frame, stops a climb near the top or bottom bound, and offers either more
 * climbing on the same side or a jump down to the other side. setPosition should run first so that
 * frameStep matches the configured speed. createFrame then advances the frame index once
 * frameDelay has passed, and canContinue checks posY against the bounds with a 30-pixel margin.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import app.display.DensityUtil;
import app.tordara.desktop.animation.AnimParam;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClimbAnimBase extends TordaraBehavior {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called at the end of every createFrame call, even when there are no frames.
     */
    public abstract void onFrameDrawn();

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        ArrayList anims;

        anims = new ArrayList();
        TordaraAnimType type = this.getAnimType();

        // LEFT climbs may go on with either LEFT climb type or with JUMP_DOWN_RIGHT, and RIGHT
        // climbs mirror this; any other type gets the empty list made above.
        switch (type) {
            case LEFT_CLIMB_UP:
            case LEFT_CLIMB_DOWN:
                anims = CollectionsKt.arrayListOf(
                        TordaraAnimType.LEFT_CLIMB_DOWN,
                        TordaraAnimType.JUMP_DOWN_RIGHT,
                        TordaraAnimType.LEFT_CLIMB_UP
                );
                break;
            case RIGHT_CLIMB_UP:
            case RIGHT_CLIMB_DOWN:
                anims = CollectionsKt.arrayListOf(
                        TordaraAnimType.RIGHT_CLIMB_DOWN,
                        TordaraAnimType.JUMP_DOWN_LEFT,
                        TordaraAnimType.RIGHT_CLIMB_UP
                );
        }

        return anims;
    }


    @Override
    public void setPosition(int x, int y, float configSpeed) {
        // Step is dp2px(90) / (90 * configSpeed), truncated. Example: dp2px(90)=270 and speed 1.0
        // give 3, and speed 2.0 gives 1. It becomes 0 once 90 * configSpeed exceeds dp2px(90).
        this.frameStep = (int)((float)DensityUtil.dp2px(90.0F) / (90.0F * configSpeed));
        super.setPosition(x, y, configSpeed);
    }


    /**
     * Step size derived in setPosition; it is 0 until setPosition has run.
     */
    public final int getFrameStep() {
        return this.frameStep;
    }


    @Override
    public AnimParam createFrame(int elapsedMs, int frameDelay, float gravity) {
        BitmapDrawable drawable = null;

        if (this.getFrames().size() > 0) {
            long duration = System.currentTimeMillis() - this.lastFrameTime;
            // A call made after more than frameDelay ms returns the frame at lastIndex and then
            // advances it; calls in between return the frame at the new lastIndex. Example: with
            // frameDelay 100, three frames and calls every 60 ms, the frames shown are 0, 1, 1, 2,
            // 2, 0.
            if (duration > (long) frameDelay) {
                this.lastFrameTime = System.currentTimeMillis();
                Object obj = this.getFrames().get(this.lastIndex);
                Intrinsics.checkNotNullExpressionValue(obj, "mAnimBitmapList[mLastDrawableIndex]");
                drawable = (BitmapDrawable) obj;
                ++this.lastIndex;
                // Wraps to 0 so that the cycle repeats.
                if (this.lastIndex >= this.getFrames().size()) {
                    this.lastIndex = 0;
                }
            } else {
                Object obj = this.getFrames().get(this.lastIndex);
                Intrinsics.checkNotNullExpressionValue(obj, "{\n                mAnimB\u2026wableIndex]\n            }");
                drawable = (BitmapDrawable) obj;
            }
        }

        this.onFrameDrawn();
        return new AnimParam(this.getPosX(), this.getPosY(), drawable, this.isMirrored(), this.isFlippedVertically(), 0.0F, 32, null);
    }

    @Override
    public boolean canContinue() {
        TordaraAnimType type = this.getAnimType();
        // Climbing up stops once posY is within 30 px of minY, and climbing down once it is within
        // 30 px of maxY; other types never stop here.
        switch (type) {
            case LEFT_CLIMB_UP:
            case RIGHT_CLIMB_UP:
                if (this.getPosY() <= this.getMinY() + 30) {
                    return false;
                }
                break;
            case LEFT_CLIMB_DOWN:
            case RIGHT_CLIMB_DOWN:
                if (this.getPosY() >= this.getMaxY() - 30) {
                    return false;
                }
        }
        return true;
    }

    @Override
    public HashMap<TordaraAnimType, Integer> getAnimWeights() {
        return this.animWeights;
    }


    public int frameStep;
    /**
     * Index of the frame to show next; createFrame wraps it back to 0.
     */
    public int lastIndex;
    /**
     * Wall-clock millis of the last frame advance. Because it starts at 0, the first createFrame
     * call always advances.
     */
    public long lastFrameTime;
    /**
     * Each climb type weighs 19 and each jump-down weighs 2. The map holds both sides' types,
     * whichever side this behaviour climbs.
     */
    public final HashMap<TordaraAnimType, Integer> animWeights;

    /**
     * Kotlin default-argument bridge: bit 1 substitutes an empty list, bit 2 forces rolled to
     * false.
     */
    public ClimbAnimBase(ArrayList drawableList, boolean rolled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : drawableList, (mask & 2) != 0 ? false : rolled);
    }

    public ClimbAnimBase(ArrayList<BitmapDrawable> drawableList, boolean rolled) {
        super(drawableList);
        Intrinsics.checkNotNullParameter(drawableList, "drawableList");
        this.animWeights = MapsKt.hashMapOf(
                TuplesKt.to(TordaraAnimType.LEFT_CLIMB_DOWN, 19),
                TuplesKt.to(TordaraAnimType.LEFT_CLIMB_UP, 19),
                TuplesKt.to(TordaraAnimType.JUMP_DOWN_RIGHT, 2),
                TuplesKt.to(TordaraAnimType.RIGHT_CLIMB_DOWN, 19),
                TuplesKt.to(TordaraAnimType.RIGHT_CLIMB_UP, 19),
                TuplesKt.to(TordaraAnimType.JUMP_DOWN_LEFT, 2)
        );
        // rolled turns on the vertical flip, which createFrame passes into every AnimParam.
        this.setFlippedVertically(rolled);
        // The resting frame is the first climb frame, or none.
        this.setPendingFrame(CollectionsKt.firstOrNull(drawableList));
    }
}
