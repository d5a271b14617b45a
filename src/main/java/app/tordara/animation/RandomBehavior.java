/*
 * Idle animation on the floor that cycles its frames on the wall clock for a fixed duration. The
 * next animations always include walking both ways and the high jump. Side jumps are added
 * according to how close the sprite is to either edge.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import app.tordara.desktop.animation.AnimParam;
import kotlin.collections.CollectionsKt;

public class RandomBehavior extends TordaraBehavior {
    public final TordaraAnimType animType;
    /**
     * Index of the next frame to show; it wraps to 0 after the last frame.
     */
    public int drawableIndex;
    /**
     * Wall-clock time of the last frame change; it starts at 0, so the first createFrame call
     * advances at once.
     */
    public long lastFrameTime;

    public RandomBehavior(int index, ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        TordaraAnimType type;
        switch(index) {
            case 0:
                type = TordaraAnimType.RANDOM_ONE;
                break;
            case 1:
                type = TordaraAnimType.RANDOM_TWO;
                break;
            case 2:
                type = TordaraAnimType.RANDOM_THREE;
                break;
            default:
                // Any index other than 0, 1 or 2 falls back to RANDOM_ONE.
                type = TordaraAnimType.RANDOM_ONE;
        }

        this.animType = type;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        ArrayList<TordaraAnimType> list = CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.WALK_LEFT, TordaraAnimType.WALK_RIGHT, TordaraAnimType.JUMP_TOP});
        // Within a tenth of the bounds' right coordinate of the left edge, only a jump right is
        // added. For example, right 1080 with x below 108 adds only JUMP_RIGHT.
        if (this.getPosX() < this.getBounds().right / 10) {
            list.add(TordaraAnimType.JUMP_RIGHT);
        } else if (this.getPosX() > this.getMaxX() - this.getBounds().right / 10) {
            list.add(TordaraAnimType.JUMP_LEFT);
        } else {
            list.add(TordaraAnimType.JUMP_LEFT);
            // Away from both edges, both side jumps are offered.
            list.add(TordaraAnimType.JUMP_RIGHT);
        }

        return list;
    }

    @Override
    public AnimParam createFrame(int elapsedMillis, int frameDelay, float gravity) {
        BitmapDrawable drawable;
        if (this.getFrames().size() > 0) {
            // advance to the next frame once the interval has passed, wrapping around at the end
            if (System.currentTimeMillis() - this.lastFrameTime > frameDelay) {
                this.lastFrameTime = System.currentTimeMillis();
                drawable = this.getFrames().get(this.drawableIndex);
                ++this.drawableIndex;
                if (this.drawableIndex >= this.getFrames().size()) {
                    this.drawableIndex = 0;
                }
            } else {
                drawable = this.getFrames().get(this.drawableIndex);
            }
        } else {
            drawable = null;
        }

        // y is always drawn at the maximum y, whatever posY holds, and rotation and vertical flip
        // come from the base state.
        return new AnimParam(this.getPosX(), this.getMaxY(), drawable, this.isMirrored(), this.isFlippedVertically(), this.getRotation());
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        this.setPosY(this.getMaxY());
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }

    @Override
    public long getDuration(float scale) {
        // For example, scale 0.5 gives 1500 ms.
        return (long)(3000.0F * scale);
    }
}
