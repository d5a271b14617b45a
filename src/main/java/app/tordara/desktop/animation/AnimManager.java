/*
 * Builds and holds one animation behavior per animation type for a single tordara, made from the
 * frame lists in the attribute's drawable cache. The constructor maps each type to its behavior
 * class, then gives some of those behaviors extra single drawables (icon, cover, shadow, preview,
 * badge) as pending frames. nextAnim picks the follow-up behavior from the one just played and
 * falls back to SHOW. The map is filled only by the constructor and putAnim, and after clear every
 * lookup returns null.
 */
package app.tordara.desktop.animation;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import app.tordara.animation.AbsorptionAnim;
import app.tordara.animation.ClimbDownLeftBehavior;
import app.tordara.animation.ClimbDownRightBehavior;
import app.tordara.animation.ClimbLeftAnim;
import app.tordara.animation.ClimbRightBehavior;
import app.tordara.animation.ClimbUpLeftBehavior;
import app.tordara.animation.ClimbUpRightBehavior;
import app.tordara.animation.FallBehavior;
import app.tordara.animation.JumpDownLeftBehavior;
import app.tordara.animation.JumpDownRightBehavior;
import app.tordara.animation.JumpLeftBehavior;
import app.tordara.animation.JumpRightBehavior;
import app.tordara.animation.JumpTopBehavior;
import app.tordara.animation.RandomBehavior;
import app.tordara.animation.TordaraBehavior;
import app.tordara.animation.ShowBehavior;
import app.tordara.animation.SickBehavior;
import app.tordara.animation.SitBehavior;
import app.tordara.animation.ThrowBehavior;
import app.tordara.animation.TouchBehavior;
import app.tordara.animation.WalkLeftAnim;
import app.tordara.animation.WalkRightAnim;
import tordara.detail.TordaraDrawableCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimManager {
    public static final AnimManagerCompanion companion = new AnimManagerCompanion(null);
    /**
     * Attribute set given to the constructor; its drawable cache and its tordara's action bean are
     * read while the behaviors are built.
     */
    public AnimTordaraAttr attr;
    /**
     * Holds at most one behavior per type; a type with no frame list in the cache has no entry, so
     * getAnim, nextAnim and setDrawable must cope with null for it.
     */
    public final HashMap<TordaraAnimType, TordaraBehavior> animations;
    public final Rect rect;

    public AnimManager(AnimTordaraAttr attr, Rect mRect) {
        Intrinsics.checkNotNullParameter(attr, "attr");
        Intrinsics.checkNotNullParameter(mRect, "mRect");
        this.attr = attr;
        rect = mRect;
        animations = new HashMap<>();
        // With no drawable cache the constructor returns here, leaving the map empty and skipping
        // the pending-frame step below.
        TordaraDrawableCache drawableBundle = this.attr.getDrawableData();
        if (drawableBundle == null) {
            return;
        }
        Iterator<Map.Entry<TordaraAnimType, ArrayList<BitmapDrawable>>> iterator = drawableBundle.getAnimFrames().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<TordaraAnimType, ArrayList<BitmapDrawable>> next = iterator.next();
            Object value = next.getValue();
            // A null frame list throws here, so no behavior is built without a list.
            Intrinsics.checkNotNull(value);
            ArrayList frames = (ArrayList) value;
            TordaraAnimType type = next.getKey();
            TordaraBehavior behavior;
            // Each key picks exactly one behavior class; the three random types share
            // RandomBehavior and differ only by the index 0, 1 or 2 passed first. A null key would
            // make this switch throw NullPointerException.
            switch (type) {
                case CLIMB_LEFT:
                    behavior = new ClimbLeftAnim(frames);
                    break;
                case CLIMB_RIGHT:
                    behavior = new ClimbRightBehavior(frames);
                    break;
                case JUMP_LEFT:
                    behavior = new JumpLeftBehavior(frames);
                    break;
                case JUMP_RIGHT:
                    behavior = new JumpRightBehavior(frames);
                    break;
                case JUMP_TOP:
                    behavior = new JumpTopBehavior(frames);
                    break;
                case JUMP_DOWN_LEFT:
                    behavior = new JumpDownLeftBehavior(frames);
                    break;
                case JUMP_DOWN_RIGHT:
                    behavior = new JumpDownRightBehavior(frames);
                    break;
                case FALL:
                    behavior = new FallBehavior(frames);
                    break;
                case WALK_LEFT:
                    behavior = new WalkLeftAnim(frames);
                    break;
                case WALK_RIGHT:
                    behavior = new WalkRightAnim(frames);
                    break;
                case RANDOM_ONE:
                    behavior = new RandomBehavior(0, frames);
                    break;
                case RANDOM_TWO:
                    behavior = new RandomBehavior(1, frames);
                    break;
                case RANDOM_THREE:
                    behavior = new RandomBehavior(2, frames);
                    break;
                case ABSORPTION:
                    behavior = new AbsorptionAnim(frames);
                    break;
                case TOUCH:
                    behavior = new TouchBehavior(frames);
                    break;
                case SIT:
                    behavior = new SitBehavior(frames);
                    break;
                case SHOW:
                    behavior = new ShowBehavior(frames);
                    break;
                case THROW:
                    behavior = new ThrowBehavior(frames);
                    break;
                case LEFT_CLIMB_UP:
                    behavior = new ClimbUpLeftBehavior(frames);
                    break;
                case LEFT_CLIMB_DOWN:
                    // Climb-down behaviors also receive the rolled flag from the tordara's action
                    // bean.
                    behavior = new ClimbDownLeftBehavior(frames, this.attr.getTordara().getActionBean().getRolled());
                    break;
                case RIGHT_CLIMB_UP:
                    behavior = new ClimbUpRightBehavior(frames);
                    break;
                case RIGHT_CLIMB_DOWN:
                    behavior = new ClimbDownRightBehavior(frames, this.attr.getTordara().getActionBean().getRolled());
                    break;
                case SICK:
                    behavior = new SickBehavior(frames);
                    break;
                // Any enum constant not listed above ends construction with
                // NoWhenBranchMatchedException, so every type present in the cache needs its own
                // case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            putAnim(next.getKey(), behavior);
        }
        // This step must follow the loop, because setDrawable only reaches behaviors already in
        // the map and skips types with no behavior. Nine types share the icon, and JUMP_TOP, SIT,
        // ABSORPTION and SICK each get their own drawable from the cache.
        BitmapDrawable icon = drawableBundle.getIcon();
        setDrawable(TordaraAnimType.WALK_LEFT, icon);
        setDrawable(TordaraAnimType.WALK_RIGHT, icon);
        setDrawable(TordaraAnimType.FALL, icon);
        setDrawable(TordaraAnimType.SHOW, icon);
        setDrawable(TordaraAnimType.RANDOM_ONE, icon);
        setDrawable(TordaraAnimType.RANDOM_TWO, icon);
        setDrawable(TordaraAnimType.RANDOM_THREE, icon);
        setDrawable(TordaraAnimType.JUMP_DOWN_RIGHT, icon);
        setDrawable(TordaraAnimType.JUMP_DOWN_LEFT, icon);
        setDrawable(TordaraAnimType.JUMP_TOP, drawableBundle.getCover());
        setDrawable(TordaraAnimType.SIT, drawableBundle.getShadow());
        setDrawable(TordaraAnimType.ABSORPTION, drawableBundle.getPreview());
        setDrawable(TordaraAnimType.SICK, drawableBundle.getBadge());
    }

    /**
     * Stores or replaces the behavior for a type; a second call with the same type drops the
     * earlier behavior from the map.
     */
    public final void putAnim(TordaraAnimType type, TordaraBehavior behavior) {
        animations.put(type, behavior);
    }

    /**
     * Plain map lookup that returns null when the type has no behavior, for example after clear or
     * when the cache had no frames for it.
     */
    public final TordaraBehavior getAnim(TordaraAnimType animType) {
        Intrinsics.checkNotNullParameter(animType, "animType");
        return animations.get(animType);
    }

    /**
     * Returns SHOW when anim is null or chooses no type, otherwise whatever is stored for the
     * chosen type, which can itself be null. Example: a WALK_RIGHT behavior that chooses
     * RANDOM_TWO yields the RANDOM_TWO behavior with its mirror flag set to true.
     */
    public final TordaraBehavior nextAnim(TordaraBehavior anim) {
        if (anim == null) {
            return animations.get(TordaraAnimType.SHOW);
        }
        TordaraAnimType animType = anim.chooseAnimType();
        if (animType == null) {
            return animations.get(TordaraAnimType.SHOW);
        }
        TordaraBehavior next = getAnim(animType);
        // next is null-checked before its type is read, so a chosen type with no behavior skips
        // the mirror step and the method returns null.
        TordaraAnimType type = next == null ? null : next.getAnimType();
        if (type != null) {
            switch (type) {
                // Random animations face the direction of a preceding right walk
                case RANDOM_ONE:
                case RANDOM_TWO:
                case RANDOM_THREE:
                    next.setMirrored(anim.getAnimType() == TordaraAnimType.WALK_RIGHT);
                    break;
                default:
                    break;
            }
        }
        return next;
    }

    /**
     * Empties the map; later getAnim and nextAnim calls return null until putAnim adds behaviors
     * again.
     */
    public final void clear() {
        animations.clear();
    }

    /**
     * Hands a drawable to the stored behavior as its pending frame, and does nothing when the type
     * has no behavior.
     */
    public final void setDrawable(TordaraAnimType type, BitmapDrawable drawable) {
        TordaraBehavior animFull = animations.get(type);
        if (animFull != null) {
            animFull.setPendingFrame(drawable);
        }
    }

    public static final class AnimManagerCompanion {
        public AnimManagerCompanion() {
        }

        public AnimManagerCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
