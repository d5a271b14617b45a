/*
 * Keeps the list of tordara ids shown at home as one JSON string in the shared DB cache, and
 * separately a flag for whether the widget tutorial has been shown. Every id change is a full
 * read, edit and write of that JSON list, so edits made outside these methods are overwritten by
 * the next save.
 */
package app.home.widget;

import androidx.annotation.NonNull;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;

import app.device.GsonUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Home 桌宠缓存工具类
 */
public final class HomeTordaraCache {

  public static final HomeTordaraCache INSTANCE = new HomeTordaraCache();

  public final void saveTordaraList(final @NonNull List<AnimTordaraAttr> tordaraList) {
    // Ids keep the order of the attribute list, and duplicates are kept.
    final List<String> tordaraIds = CollectionsKt.map(tordaraList, new Function1<AnimTordaraAttr, String>() {
      @Override
      public String invoke(AnimTordaraAttr attr) {
        return attr.getTordaraId();
      }
    });
    saveTordaraIds(tordaraIds);
  }

  public final void clearCache() {
    // Clearing stores null under the list key rather than an empty JSON array.
    CommonDBCache.INSTANCE.put(R.string.db_at_home_tordara_list, null);
  }

  public final boolean hasCachedShimejis() {
    return !getCachedTordaraIds().isEmpty();
  }

  public final boolean isTutorialShown() {
    return CommonDBCache.INSTANCE.getBoolean(R.string.db_had_show_house_widget_tutorial, false);
  }

  public final void setTutorialShown(final boolean shown) {
    CommonDBCache.INSTANCE.put(R.string.db_had_show_house_widget_tutorial, shown);
  }

  /**
   * List.remove(Object) drops only the first equal id; an id that is not cached still rewrites the
   * unchanged list.
   */
  public final void removeTordaraId(@NonNull String id) {
    final List<String> tordaraIds = getCachedTordaraIds();
    tordaraIds.remove(id);
    saveTordaraIds(tordaraIds);
  }

  @NonNull
  public final List<String> getCachedTordaraIds() {
    final String json = CommonDBCache.INSTANCE.getString(R.string.db_at_home_tordara_list);
    // The result is a mutable list so callers such as removeTordaraId can edit it before saving it
    // back.
    return CollectionsKt.toMutableList(GsonUtil.INSTANCE.fromJsonList(json, String.class));
  }

  /**
   * Replaces the whole stored list with the given ids.
   */
  public final void saveTordaraIds(final List<String> tordaraIds) {
    String json = GsonUtil.INSTANCE.toJson(tordaraIds);
    CommonDBCache.INSTANCE.put(R.string.db_at_home_tordara_list, json);
  }
}
