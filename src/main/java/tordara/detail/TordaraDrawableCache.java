/*
 * Keeps one skin's decoded images in public slots, plus one frame list per animation type. Callers
 * fill it through the setters and putAnimFrames and poll isReady until the four core images and
 * some animation entry are present. They then call release to recycle the bitmaps and empty the
 * slots. avatar, badge and skinName play no part in isReady.
 */
package tordara.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds bitmap drawables: single images plus frame lists keyed by TordaraAnimType.
 */
public final class TordaraDrawableCache {

    public BitmapDrawable icon;

    public BitmapDrawable cover;

    public BitmapDrawable shadow;

    public BitmapDrawable preview;

    public BitmapDrawable avatar;

    public BitmapDrawable badge;

    public String skinName;

    /**
     * Final, so the same map lives as long as the cache does; release clears it but never replaces
     * it.
     */
    public final HashMap<TordaraAnimType, ArrayList<BitmapDrawable>> animFrames = new HashMap<>();

    /**
     * Keeps the caller's list itself and replaces any list already stored for animType, so a later
     * release also clears that caller's list.
     */
    public final void putAnimFrames(TordaraAnimType animType, ArrayList<BitmapDrawable> animDrawableList) {
        animFrames.put(animType, animDrawableList);
    }

    // Recycles the animation frames and the icon, cover, shadow and preview bitmaps.
    public final void release() {
        // Frames are recycled before their list is cleared, and a null list is skipped. A recycled
        // bitmap can't be drawn, so views must stop using these drawables before release runs.
        Iterator<Map.Entry<TordaraAnimType, ArrayList<BitmapDrawable>>> it = animFrames.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TordaraAnimType, ArrayList<BitmapDrawable>> element = it.next();
            Iterable<BitmapDrawable> drawables = element.getValue();
            if (drawables != null) {
                for (BitmapDrawable drawable : drawables) {
                    drawable.getBitmap().recycle();
                }
            }
            ArrayList<BitmapDrawable> drawableList = element.getValue();
            if (drawableList == null) {
                continue;
            }
            drawableList.clear();
        }
        // With the map empty, isReady returns false until frames are put again.
        animFrames.clear();
        // Each core slot is recycled only when both the drawable and its bitmap exist. The slot is
        // then nulled in every case.
        Bitmap iconBitmap = icon == null ? null : icon.getBitmap();
        if (iconBitmap != null) {
            iconBitmap.recycle();
        }
        icon = null;
        Bitmap coverBitmap = cover == null ? null : cover.getBitmap();
        if (coverBitmap != null) {
            coverBitmap.recycle();
        }
        cover = null;
        Bitmap shadowBitmap = shadow == null ? null : shadow.getBitmap();
        if (shadowBitmap != null) {
            shadowBitmap.recycle();
        }
        shadow = null;
        Bitmap previewBitmap = preview == null ? null : preview.getBitmap();
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        preview = null;
    }

    /**
     * Counts a map entry even when its list is empty or null, so a single putAnimFrames call with
     * an empty list satisfies the frames part.
     */
    public final boolean isReady() {
        return ((icon != null) && (cover != null) && (shadow != null) && (preview != null)) &&
            !animFrames.isEmpty();
    }

    public final BitmapDrawable getPreview() {
        return preview;
    }

    public final void setPreview(BitmapDrawable bitmapDrawable) {
        preview = bitmapDrawable;
    }

    public final HashMap<TordaraAnimType, ArrayList<BitmapDrawable>> getAnimFrames() {
        return animFrames;
    }

    public final BitmapDrawable getCover() {
        return cover;
    }

    public final void setCover(BitmapDrawable bitmapDrawable) {
        cover = bitmapDrawable;
    }

    public final BitmapDrawable getIcon() {
        return icon;
    }
    public final void setIcon(BitmapDrawable bitmapDrawable) {
        icon = bitmapDrawable;
    }

    public final BitmapDrawable getBadge() {
        return badge;
    }
    public final void setBadge(BitmapDrawable bitmapDrawable) {
        badge = bitmapDrawable;
    }

    public final BitmapDrawable getShadow() {
        return shadow;
    }
    public final void setShadow(BitmapDrawable bitmapDrawable) {
        shadow = bitmapDrawable;
    }

    public final void setSkinName(String name) {
        skinName = name;
    }

    public final BitmapDrawable getAvatar() {
        return avatar;
    }
    public final void setAvatar(BitmapDrawable bitmapDrawable) {
        avatar = bitmapDrawable;
    }
}
