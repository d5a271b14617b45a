/*
 * Turns a list response into the flat row list a home list displays, delivered through the
 * callback rather than returned. Each category goes to the first registered module builder that
 * accepts it, and only modules with at least one show item are kept. Each kept module is then
 * flattened in category order into its optional title row, then either itself as one sliding row
 * or its items as separate rows, then its optional divider row. An absent or empty pet list ends
 * the call early with an empty list, even when categories are present.
 */
package app.home.listbuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import tordara.detail.TordaraCategory;
import tordara.detail.TordaraListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Tordara 首页数据构建
 */
public final class TordaraListBuilder {

  /**
   * Order matters: the first builder whose accepts returns true wins, so the order in the
   * constructor sets precedence when several builders accept one category.
   */
  private final ArrayList<ModuleBuilder> builders = new ArrayList<>();

  public TordaraListBuilder() {
    builders.add(new AdBannerModuleBuilder());
    builders.add(new PetListModuleBuilder());
    builders.add(new PetBannerModuleBuilder());
  }

  public final void buildHomeList(
    @NonNull final TordaraListResponse resp,
    @NonNull final Map<String, TordaraData> allTordaraMap,
    @Nullable final Function1<? super List<? extends BaseTordaraListData>, Unit> callback
  ) {
    final Collection<?> petList = resp.getPetList();
    if (petList == null || petList.isEmpty()) {
      if (callback != null) {
        callback.invoke(CollectionsKt.<BaseTordaraListData>emptyList());
      }
      return;
    }

    final ArrayList<BaseTordaraListModuleData> showModuleList = new ArrayList<>();

    final Iterable<TordaraCategory> categories = resp.getCategories();
    if (categories != null) {
      for (TordaraCategory tordaraCategory: categories) {
        // 取第一个能处理该分类的构建器
        ModuleBuilder moduleBuilder = null;
        for (ModuleBuilder builder : builders) {
          if (builder.accepts(tordaraCategory)) {
            moduleBuilder = builder;
            break;
          }
        }

        // Categories that no builder accepts add nothing to the result.
        if (moduleBuilder == null) continue;

        BaseTordaraListModuleData moduleData = moduleBuilder.build(tordaraCategory, allTordaraMap);
        // Null modules and modules without show items are dropped here, so no empty section is
        // ever flattened.
        if (moduleData != null && !moduleData.getShowItemList().isEmpty()) {
          FMLog.INSTANCE.info("name=" + moduleData.getTitle() + ", count=" + moduleData.getShowCount() + ", size=" + moduleData.getShowItemList().size());
          showModuleList.add(moduleData);
        }
      }
    }

    final List<BaseTordaraListData> dataList = new ArrayList<>();

    for (BaseTordaraListModuleData vh: showModuleList) {
      if (vh.getShowItemList().isEmpty()) continue;

      final BaseTordaraListData title = vh.getTitleData();
      if (title != null) {
        dataList.add(title);
      }

      // A sliding module becomes a single row that carries its items, while any other module puts
      // each item on its own row; a module with a title, three items and a divider gives five
      // rows, or three when it slides.
      if (vh.getSupportSlide()) {
        dataList.add(vh);
      } else {
        dataList.addAll(vh.getShowItemList());
      }

      final BaseTordaraListData divider = vh.getDividerData();
      if (divider != null) {
        dataList.add(divider);
      }
    }

    FMLog.INSTANCE.info("data size=" + dataList.size());

    // With a null callback the built list is discarded.
    if (callback != null) {
      callback.invoke(dataList);
    }
  }
}
