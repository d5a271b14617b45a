/*
 * Holds the position, orientation flags, frame list and listener of an animation behavior. The
 * listener supplies the bounding Rect and frame size and receives each AnimParam. Callers place
 * the behavior with setPosition, then drive it with tick, which asks the subclass's createFrame
 * for an AnimParam and passes it through dispatchFrame to the listener. Bounds and sizes come from
 * the listener, so until one is set every limit and frame size reads as 0. chooseAnimType combines
 * a subclass's allowed list and weight table through pickWeighted to pick the next type.
 */
package app.tordara.animation;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import app.tordara.desktop.animation.AnimParam;
import app.tordara.desktop.animation.TordaraAnimTarget;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

public abstract class TordaraBehavior {

    public static final Companion companion = new Companion(null);
    /**
     * Becomes 1 after setPosition and 3 after enterSitting; SitBehavior tests it.
     */
    public int state;
    public int posX;
    public int posY;
    /**
     * While null, bounds are an empty Rect and frame sizes are 0, and dispatched frames reach no
     * one.
     */
    public TordaraAnimTarget listener;
    /**
     * A separate list filled in the constructor, so later changes to the caller's list do not
     * reach it; the drawables themselves are shared.
     */
    public final ArrayList<BitmapDrawable> frames;
    /**
     * Drawn by enterSitting at the clamped position when non-null.
     */
    public BitmapDrawable pendingFrame;
    /**
     * Last drawable passed through dispatchFrame, possibly null.
     */
    public BitmapDrawable currentFrame;
    public float rotation;
    public boolean mirrored;
    public boolean flippedVertically;
    public final long duration = 3000L;

    public TordaraBehavior(ArrayList<BitmapDrawable> drawableList) {
        this.frames = new ArrayList<>();
        // A null drawableList makes addAll throw NullPointerException.
        this.frames.addAll(drawableList);
    }

    public abstract TordaraAnimType getAnimType();

    public TordaraAnimType chooseAnimType() {
        // With the default empty allowed list, pickWeighted returns null.
        return pickWeighted(getAllowedAnims(), getAnimWeights());
    }

    public ArrayList<TordaraAnimType> getAllowedAnims() {
        return new ArrayList<>();
    }

    public abstract AnimParam createFrame(int elapsedMs, int frameDelay, float gravity);

    public long getDuration(float configSpeed) {
        // Example: configSpeed 1.5 gives 3000 ms; the cast drops fractions of a millisecond.
        return (long) (2000 * configSpeed);
    }

    public int getFrameDelay() {
        return 300;
    }

    /**
     * Returns the fixed 3000 ms field, not getFrameDelay().
     */
    public long getDelay() {
        return this.duration;
    }

    public float getGravity() {
        return 0.0f;
    }

    public void setPosition(int x, int y, float configSpeed) {
        // Marks the behavior as placed. The clamp that follows corrects at most one axis per call.
        this.state = 1;
        this.posX = x;
        this.posY = y;
        clampToBounds();
    }

    public final void enterSitting() {
        this.state = 3;
        clampToBounds();
        // When no pending frame was set, nothing is dispatched, but the state change and clamp
        // still apply.
        BitmapDrawable pending = this.pendingFrame;
        if (pending != null) {
            dispatchFrame(new AnimParam(getPosX(), getPosY(), pending, isMirrored(), isFlippedVertically(), getRotation()));
        }
    }

    public final void tick(int elapsed, int frameDelay, float gravity) {
        // Subclasses return null to skip drawing, as TouchBehavior does. The listener then gets
        // nothing and currentFrame keeps its old value.
        AnimParam frame = createFrame(elapsed, frameDelay, gravity);
        if (frame != null) {
            dispatchFrame(frame);
        }
    }

    public final void dispatchFrame(AnimParam frame) {
        // Recorded before notifying, even when no listener is attached.
        this.currentFrame = frame.getDrawable();
        TordaraAnimTarget target = this.listener;
        if (target != null) {
            target.onAnimParam(frame);
        }
    }

    // Moves one out-of-bounds coordinate back inside; true only when already within bounds.
    public boolean canContinue() {
        // The else-if chain fixes only the first broken limit, in the order x-low, x-high, y-low,
        // y-high. A point outside on both axes needs two calls to come inside.
        if (this.posX < getMinX()) {
            this.posX = getMinX();
        } else if (this.posX > getMaxX()) {
            this.posX = getMaxX();
        } else if (this.posY < getMinY()) {
            this.posY = getMinY();
        } else if (this.posY > getMaxY()) {
            this.posY = getMaxY();
        } else {
            return true;
        }
        return false;
    }

    public void clampToBounds() {
        // Same order and one-fix-per-call rule as canContinue, without a result. SitBehavior
        // extends it to pin y.
        if (this.posX < getMinX()) {
            this.posX = getMinX();
        } else if (this.posX > getMaxX()) {
            this.posX = getMaxX();
        } else if (this.posY < getMinY()) {
            this.posY = getMinY();
        } else if (this.posY > getMaxY()) {
            this.posY = getMaxY();
        }
    }

    public int getMinX() {
        return 0;
    }

    public int getMaxX() {
        // Rightmost x at which the whole frame fits. Example: bounds right 1080 and size 100 give
        // 980.
        return getBounds().right - getFrameWidth();
    }

    public int getMinY() {
        return 0;
    }

    public int getMaxY() {
        // Lowest y at which the whole frame fits, found the same way from bounds bottom and frame
        // height.
        return getBounds().bottom - getFrameHeight();
    }

    public HashMap<TordaraAnimType, Integer> getAnimWeights() {
        return new HashMap<>();
    }

    public final ArrayList<TordaraAnimType> pickAllowedAnims(boolean blockedLeft, boolean blockedTop, boolean blockedRight, boolean blockedBottom) {
        // Walls are checked in the order bottom, top, left, right; with none blocked, only FALL is
        // allowed. Example on the floor with maxX 980 and width 100: x 800 exceeds 780, so only
        // WALK_LEFT; x 50 is under 100, so only WALK_RIGHT; x 400 allows both. The top wall uses
        // one frame width instead of two, and side walls pick the climb direction from y against
        // one frame height.
        return blockedBottom ? this.posX > getMaxX() - (getFrameWidth() * 2) ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.WALK_LEFT}) : this.posX < getFrameWidth() ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.WALK_RIGHT}) : CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.WALK_RIGHT, TordaraAnimType.WALK_LEFT}) : blockedTop ? this.posX > getMaxX() - getFrameWidth() ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.CLIMB_LEFT}) : this.posX < getFrameWidth() ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.CLIMB_RIGHT}) : CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.CLIMB_LEFT, TordaraAnimType.CLIMB_RIGHT}) : blockedLeft ? this.posY < getFrameHeight() ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.LEFT_CLIMB_DOWN}) : this.posY > getMaxY() - getFrameHeight() ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.LEFT_CLIMB_UP}) : CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.LEFT_CLIMB_UP, TordaraAnimType.LEFT_CLIMB_DOWN}) : blockedRight ? this.posY < getFrameHeight() ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.RIGHT_CLIMB_DOWN}) : this.posY > getMaxY() - getFrameHeight() ? CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.RIGHT_CLIMB_UP}) : CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.RIGHT_CLIMB_UP, TordaraAnimType.RIGHT_CLIMB_DOWN}) : CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.FALL});
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final ArrayList<BitmapDrawable> getFrames() {
        return this.frames;
    }

    public final int getState() {
        return this.state;
    }

    public final void setPosX(int x) {
        this.posX = x;
    }

    public final void setPosY(int y) {
        this.posY = y;
    }

    public final int getPosX() {
        return this.posX;
    }

    public final int getPosY() {
        return this.posY;
    }

    public final void setListener(TordaraAnimTarget target) {
        this.listener = target;
    }

    public final void setPendingFrame(BitmapDrawable bitmapDrawable) {
        this.pendingFrame = bitmapDrawable;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public final boolean isMirrored() {
        return this.mirrored;
    }

    public final void setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
    }

    public final boolean isFlippedVertically() {
        return this.flippedVertically;
    }

    // Weighted random choice; types missing from the weight map count as weight 1.
    public final TordaraAnimType pickWeighted(ArrayList<TordaraAnimType> elements, HashMap<TordaraAnimType, Integer> weights) {
        int totalWeight = 0;
        Iterator<TordaraAnimType> it = elements.iterator();
        while (it.hasNext()) {
            Integer weight = weights.get(it.next());
            totalWeight += weight != null ? weight.intValue() : 1;
        }
        // Math.max keeps the bound at least 1 for nextInt. Example: WALK_LEFT 20, WALK_RIGHT 20
        // and FALL 5 give a total of 45; draws 0..19 pick WALK_LEFT, 20..39 WALK_RIGHT and 40..44
        // FALL.
        int randomValue = Random.Default.nextInt(Math.max(totalWeight, 1));
        int accumulatedWeight = 0;
        for (TordaraAnimType tordaraAnimType : elements) {
            Integer currentWeight = weights.get(tordaraAnimType);
            accumulatedWeight += currentWeight != null ? currentWeight.intValue() : 1;
            if (accumulatedWeight > randomValue) {
                return tordaraAnimType;
            }
        }
        // Reached when elements is empty or every weight is zero, so callers can receive null.
        return null;
    }

    public final Rect getBounds() {
        Rect naturalRect;
        TordaraAnimTarget animTarget = this.listener;
        // Falls back to a new empty Rect when there is no listener or it returns no rect.
        return (animTarget == null || (naturalRect = animTarget.getRect()) == null) ? new Rect() : naturalRect;
    }

    public final int getFrameHeight() {
        AnimTordaraAttr animAttr;
        TordaraAnimTarget animTarget = this.listener;
        // Height and width both read the single size attribute, so frames are treated as square.
        // The result is 0 when there is no listener or no attribute.
        return (animTarget == null || (animAttr = animTarget.getAttr()) == null) ? 0 : animAttr.getSize();
    }

    public final int getFrameWidth() {
        AnimTordaraAttr animAttr;
        TordaraAnimTarget animTarget = this.listener;
        return (animTarget == null || (animAttr = animTarget.getAttr()) == null) ? 0 : animAttr.getSize();
    }
}
