/*
 * Turns a tordara's action file description into decoded sprite frames and keeps up to ten such
 * sets in a shared LRU cache keyed by tordara id. buildAnimData returns a cached set, or builds
 * one by decoding each action's files through loadDrawables and registering them under animation
 * types and single images. It caches the set only if the set reports ready. getSitDrawable serves
 * the sit image from the cache or decodes it directly without caching, and evict releases a set
 * and removes it. All state lives in the static drawableCache, so every caller shares it.
 */
package app.tordara.render;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import d.f.d.app.AppState;
import app.secure.EncryptedImageLoader;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraActionFile;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraActionFileInfo;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import pet.download.TordaraResourceManager;

import tordara.detail.TordaraDrawableCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide cache of decoded sprite frames, keyed by tordara id.
 */
public final class TordaraAnimCache {
    public static final TordaraAnimCache INSTANCE;
    public static final LruCache<String, TordaraDrawableCache> drawableCache;

    static {
        INSTANCE = new TordaraAnimCache();
        // LruCache(10) without a sizeOf override counts entries, so at most ten tordara are held
        // and the least recently used one is dropped first.
        drawableCache = new LruCache(10);
    }

    /**
     * Builds each path from the tordara's resource folder and decodes it at attr.getSize(). A file
     * that fails to load is skipped, so the result can be shorter than fileNames and later indices
     * shift down. If nothing loads, the list is empty.
     */
    public final ArrayList<BitmapDrawable> loadDrawables(
            String groupId,
            String tordaraId,
            List<String> fileNames,
            AnimTordaraAttr attr
    ) {
        ArrayList<BitmapDrawable> result = new ArrayList();
        Iterator fileIterator = fileNames.iterator();

        while (fileIterator.hasNext()) {
            String next = (String) fileIterator.next();
            // The parent folder comes from the resource manager for this group and tordara, and
            // the file name is appended after a slash.
            String filePath = TordaraResourceManager.instance.getResourceParentPath(groupId, tordaraId) + "/" + next;
            // Decoded at the attribute's size through the encrypted image loader; a null bitmap is
            // skipped.
            Bitmap bitmap = EncryptedImageLoader.INSTANCE.loadBitmap(filePath, attr.getSize());
            if (bitmap != null) {
                // Each drawable is bound to the application context's resources.
                result.add(new BitmapDrawable(AppState.instance.getContext().getResources(), bitmap));
            }
        }

        return result;
    }

    /**
     * Returns null when the tordara id or group id is missing, when the action bean has no action
     * file info, or when the built set is not ready. Otherwise it returns a cached or freshly
     * built set.
     */
    public final TordaraDrawableCache buildAnimData(AnimTordaraAttr attr) {
        Intrinsics.checkNotNullParameter(attr, "attr");
        String tordaraId = attr.getTordaraId();
        String groupId = attr.getTordara().getGroupId();
        if (tordaraId != null && groupId != null) {
            FMLog.INSTANCE.debug("AnimDrawableDataMap size=" + drawableCache.size());
            // LruCache.get also marks the entry as the most recently used.
            if (drawableCache.get(tordaraId) != null) {
                return drawableCache.get(tordaraId);
            } else if (attr.getTordara().getActionBean().getActionFileInfo() == null) {
                return null;
            } else {
                // Filled in three passes over the same id and group: normal actions first, then
                // random, then absorption.
                TordaraDrawableCache cached = new TordaraDrawableCache();
                TordaraActionFile actionFileInfo = attr
                        .getTordara()
                        .getActionBean()
                        .getActionFileInfo();

                Iterable actionList;
                if (actionFileInfo != null) {
                    actionList = actionFileInfo.getNormal();
                    if (actionList != null) {
                        Iterator normalIterator = actionList.iterator();

                        while (normalIterator.hasNext()) {
                            TordaraActionFileInfo info = (TordaraActionFileInfo) normalIterator.next();
                            // Frames are decoded before the name is checked, so an action with an
                            // unknown name is still decoded and then dropped.
                            ArrayList frames = INSTANCE.loadDrawables(groupId, tordaraId, info.getFileName(), attr);
                            String actionName = info.getActionName();
                            if (actionName != null) {
                                // The hashCode switch only narrows the choice; each case still
                                // needs an exact equals match, so a name that collides but differs
                                // does nothing.
                                switch (actionName.hashCode()) {
                                    case -1489372297:
                                        if (actionName.equals("absorption_left")) {
                                            if (!frames.isEmpty()) {
                                                // The first absorption_left frame becomes the
                                                // preview; the absorption pass below may set it
                                                // again.
                                                cached.setPreview((BitmapDrawable) frames.get(0));
                                            }
                                        }
                                        break;
                                    case -749700271:
                                        if (actionName.equals("climb_left")) {
                                            if (!frames.isEmpty()) {
                                                cached.setCover((BitmapDrawable) frames.get(0));
                                            }

                                            // One decoded list instance is registered under all
                                            // six climb types, so they share its frames.
                                            cached.putAnimFrames(TordaraAnimType.LEFT_CLIMB_UP, frames);
                                            cached.putAnimFrames(TordaraAnimType.LEFT_CLIMB_DOWN, frames);
                                            cached.putAnimFrames(TordaraAnimType.RIGHT_CLIMB_UP, frames);
                                            cached.putAnimFrames(TordaraAnimType.RIGHT_CLIMB_DOWN, frames);
                                            cached.putAnimFrames(TordaraAnimType.CLIMB_RIGHT, frames);
                                            cached.putAnimFrames(TordaraAnimType.CLIMB_LEFT, frames);
                                        }
                                        break;
                                    case 113886:
                                        if (actionName.equals("sit")) {
                                            BitmapDrawable firstFrame;
                                            if (!frames.isEmpty()) {
                                                firstFrame = (BitmapDrawable) frames.get(0);
                                            } else {
                                                firstFrame = null;
                                            }

                                            if (firstFrame != null) {
                                                // sit only supplies the shadow image and the skin
                                                // name, not frames under any type. The skin name is
                                                // the first file name and is set even when no frame
                                                // decodes.
                                                cached.setShadow((BitmapDrawable) frames.get(0));
                                            }

                                            if (!info.getFileName().isEmpty()) {
                                                cached.setSkinName((String) info.getFileName().get(0));
                                            }
                                        }
                                        break;
                                    case 3530046:
                                        if (actionName.equals("sick")) {
                                            if (!frames.isEmpty()) {
                                                cached.setBadge((BitmapDrawable) frames.get(0));
                                            }

                                            cached.putAnimFrames(TordaraAnimType.SICK, frames);
                                        }
                                        break;
                                    case 110550847:
                                        if (actionName.equals("touch")) {
                                            if (!frames.isEmpty()) {
                                                cached.setAvatar((BitmapDrawable) frames.get(0));
                                            }

                                            cached.putAnimFrames(TordaraAnimType.TOUCH, frames);
                                        }
                                        break;
                                    case 684904824:
                                        if (actionName.equals("jump_left")) {
                                            // The same jump_left list backs every jump, show,
                                            // fall, sit, absorption, throw and jump-down type.
                                            cached.putAnimFrames(TordaraAnimType.JUMP_LEFT, frames);
                                            cached.putAnimFrames(TordaraAnimType.JUMP_RIGHT, frames);
                                            cached.putAnimFrames(TordaraAnimType.JUMP_TOP, frames);
                                            cached.putAnimFrames(TordaraAnimType.SHOW, frames);
                                            cached.putAnimFrames(TordaraAnimType.FALL, frames);
                                            cached.putAnimFrames(TordaraAnimType.SIT, frames);
                                            cached.putAnimFrames(TordaraAnimType.ABSORPTION, frames);
                                            cached.putAnimFrames(TordaraAnimType.THROW, frames);
                                            cached.putAnimFrames(TordaraAnimType.JUMP_DOWN_LEFT, frames);
                                            cached.putAnimFrames(TordaraAnimType.JUMP_DOWN_RIGHT, frames);
                                        }
                                        break;
                                    case 1430682813:
                                        if (actionName.equals("walk_left")) {
                                            // The icon is the second frame and is set only when
                                            // there are at least three frames; with two decoded
                                            // frames the icon stays unset.
                                            if (frames.size() > 2) {
                                                cached.setIcon((BitmapDrawable) frames.get(1));
                                            }

                                            cached.putAnimFrames(TordaraAnimType.WALK_LEFT, frames);
                                            cached.putAnimFrames(TordaraAnimType.WALK_RIGHT, frames);
                                        }
                                }
                            }
                        }
                    }
                }

                if (actionFileInfo != null) {
                    actionList = actionFileInfo.getRandom();
                    if (actionList != null) {
                        int index = 0;
                        Iterator randomIterator = actionList.iterator();

                        while (randomIterator.hasNext()) {
                            Object randomItem = randomIterator.next();
                            // index is counted only for this check, which throws once the counter
                            // has wrapped negative.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            TordaraActionFileInfo randomInfo = (TordaraActionFileInfo) randomItem;
                            ArrayList randomFrames = INSTANCE.loadDrawables(groupId, tordaraId, randomInfo.getFileName(), attr);
                            String randomActionName = randomInfo.getActionName();
                            // Anything not named random_one or random_two falls back to RANDOM_THREE
                            TordaraAnimType animType;
                            if (randomActionName != null) {
                                switch (randomActionName.hashCode()) {
                                    case -211349726:
                                        animType = TordaraAnimType.RANDOM_THREE;
                                        break;
                                    case 115976426:
                                        animType = randomActionName.equals("random_one")
                                                ? TordaraAnimType.RANDOM_ONE : TordaraAnimType.RANDOM_THREE;
                                        break;
                                    case 115981520:
                                        animType = randomActionName.equals("random_two")
                                                ? TordaraAnimType.RANDOM_TWO : TordaraAnimType.RANDOM_THREE;
                                        break;
                                    default:
                                        animType = TordaraAnimType.RANDOM_THREE;
                                }
                            } else {
                                animType = TordaraAnimType.RANDOM_THREE;
                            }

                            // No size check comes before this call, so an action whose files all
                            // fail to decode is stored with an empty list.
                            cached.putAnimFrames(animType, randomFrames);
                            ++index;
                        }
                    }
                }

                if (actionFileInfo != null) {
                    actionList = actionFileInfo.getAbsorption();
                    if (actionList != null) {
                        int absorptionIndex = 0;
                        Iterator absorptionIterator = actionList.iterator();

                        while (absorptionIterator.hasNext()) {
                            Object absorptionItem = absorptionIterator.next();
                            if (absorptionIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            TordaraActionFileInfo absorptionInfo = (TordaraActionFileInfo) absorptionItem;
                            ArrayList randomDrawables = INSTANCE.loadDrawables(groupId, tordaraId, absorptionInfo.getFileName(), attr);
                            // Each absorption item is decoded, and each non-empty one sets the
                            // preview in turn, so the last non-empty item's first frame is the
                            // final value passed. These frames are not registered under any type.
                            if (!randomDrawables.isEmpty()) {
                                cached.setPreview((BitmapDrawable) randomDrawables.get(0));
                            }

                            ++absorptionIndex;
                        }
                    }
                }

                // TordaraDrawableCache decides readiness. A set that is not ready is neither
                // cached nor returned, so the next call decodes everything again.
                if (cached.isReady()) {
                    drawableCache.put(attr.getTordaraId(), cached);
                }

                return cached.isReady() ? cached : null;
            }
        } else {
            return null;
        }
    }

    /**
     * Serves the shadow image without building a full set. A cached shadow wins; otherwise the
     * first normal action named sit is decoded and its first frame is returned. That result is not
     * stored.
     */
    public final BitmapDrawable getSitDrawable(AnimTordaraAttr attr) {
        Intrinsics.checkNotNullParameter(attr, "attr");
        String tordaraId = attr.getTordaraId();
        String groupId = attr.getTordara().getGroupId();
        // A null tordara id skips the cache lookup.
        TordaraDrawableCache cache = tordaraId == null ? null : drawableCache.get(tordaraId);
        BitmapDrawable bitMapDrawable = cache == null ? null : cache.getShadow();
        if (bitMapDrawable != null) {
            return bitMapDrawable;
        } else {
            TordaraActionFile actionFile = attr.getTordara().getActionBean().getActionFileInfo();
            if (actionFile != null) {
                Iterable normalList = actionFile.getNormal();
                if (normalList != null) {
                    Iterator iterator = normalList.iterator();

                    TordaraActionFileInfo info;
                    // Linear search; info ends as null when no sit action exists.
                    while (true) {
                        if (!iterator.hasNext()) {
                            info = null;
                            break;
                        }

                        info = (TordaraActionFileInfo) iterator.next();
                        if (Intrinsics.areEqual(info.getActionName(), "sit")) {
                            break;
                        }
                    }

                    if (info == null) {
                        return null;
                    }
                    // A missing group id becomes the empty string here, whereas buildAnimData
                    // returns null in that case.
                    ArrayList<BitmapDrawable> loadedDrawables = INSTANCE.loadDrawables(groupId == null ? "" : groupId, tordaraId, info.getFileName(), attr);
                    return !loadedDrawables.isEmpty() ? (BitmapDrawable) CollectionsKt.first(loadedDrawables) : null;
                }
            }
            return null;
        }
    }


    /**
     * Releases a cached set before dropping it from the LRU; an unknown id does nothing.
     */
    public final void evict(String shmejiId) {
        Intrinsics.checkNotNullParameter(shmejiId, "shmejiId");
        if (drawableCache.get(shmejiId) != null) {
            TordaraDrawableCache cached = drawableCache.get(shmejiId);
            if (cached != null) {
                cached.release();
            }
            drawableCache.remove(shmejiId);
        }

    }
}
