package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import app.tordara.desktop.animation.AnimParam;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Ballistic flight from the last set position. x may go up to a quarter frame past either side
 * edge.
 */
public final class ThrowBehavior extends TordaraBehavior {

    public static final Companion companion = new Companion(null);
    public final TordaraAnimType animType;
    public float velocityX;
    public float velocityY;
    public int lastX;
    public int lastY;
    public long throwDuration;

    // Default-argument constructor: bit 0 of the mask substitutes an empty frame list.
    public /* synthetic */ ThrowBehavior(ArrayList arrayList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : arrayList);
    }

    public ThrowBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.THROW;
    }

    public ThrowBehavior() {
        this(null, 1, null);
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        boolean blockedBottom = getPosY() >= getMaxY();
        boolean blockedTop = getPosY() <= getMinY();
        // Left/right count as blocked only past the throw margin, matching canContinue.
        return pickAllowedAnims(getPosX() <= (-getThrowMargin()), blockedTop, getPosX() >= getMaxX() + getThrowMargin(), blockedBottom);
    }

    @Override
    public long getDelay() {
        return this.throwDuration;
    }

    @Override
    public float getGravity() {
        return 2000.0f;
    }

    @Override
    public void setPosition(int x, int y, float configSpeed) {
        // The launch origin is recorded before super clamps posX/posY.
        this.lastX = x;
        this.lastY = y;
        super.setPosition(x, y, configSpeed);
    }

    public final int getThrowMargin() {
        // Integer division: a 100 px frame gives 25, and a frame under 4 px gives 0.
        return getFrameWidth() / 4;
    }

    public final void setVelocityX(float velX) {
        this.velocityX = velX / 5;
        // Mirrored when moving right; zero velocity leaves it unmirrored.
        setMirrored(this.velocityX > 0.0f);
    }

    public final void setVelocityY(float velY) {
        this.velocityY = velY / 3;
    }

    @Override
    public AnimParam createFrame(int elapsedMs, int frameDelay, float gravity) {
        BitmapDrawable frame = !getFrames().isEmpty() ? getFrames().get(0) : null;
        float sec = elapsedMs / 1000.0f;
        setPosX((int) (this.lastX + (this.velocityX * sec)));
        // Screen y grows downward, so positive velocityY lifts first. Example: vy 600, g 2000, t
        // 0.3 s gives lastY - (180 - 90) = lastY - 90.
        setPosY((int) (this.lastY - ((this.velocityY * sec) - (((getGravity() * sec) * sec) / 2))));
        // Only the first frame is used, with no vertical flip and rotation 0; the frame is null when the
        // list is empty.
        return new AnimParam(getPosX(), getPosY(), frame, isMirrored(), false, 0.0f);
    }

    @Override
    public boolean canContinue() {
        return getPosX() >= getMinX() - getThrowMargin() && getPosX() <= getMaxX() + getThrowMargin() && getPosY() >= getMinY() && getPosY() <= getMaxY();
    }

    @Override
    public long getDuration(float configSpeed) {
        // Seconds until x passes the margin on the side of travel. Example: maxX 980, margin 25,
        // x 0, vx 500 gives 2.01 s, so 2110 ms with the extra 0.1 s.
        float overshoot = this.velocityX > 0.0f ? (getMaxX() + getThrowMargin() - getPosX()) / this.velocityX : (getPosX() + getThrowMargin()) / (-this.velocityX);
        return (long) ((overshoot + 0.1f) * 1000);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
