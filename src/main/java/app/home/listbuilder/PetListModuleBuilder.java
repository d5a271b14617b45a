/*
 * Builds list modules whose items are pets looked up by id in the shared pet map. For each ad in
 * the category, fillItems fetches the pet and wraps it with an item view type and a row width
 * derived from the category type. It adds each item to the all list, and to the show list while
 * that is under the show count. Type 8 modules are slidable and use module view type 301. They
 * also lose their title row in adjustModule, which runs before filling, so build does not rebuild
 * the title.
 */
package app.home.listbuilder;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.TordaraListItemData;

import kotlin.jvm.internal.Intrinsics;

import tordara.detail.TordaraAd;
import tordara.detail.TordaraCategory;

import java.util.Map;

/**
 * Builds pet list modules for category types 1, 8 and 9; the type picks item view type and width,
 * and type 8 also changes the module.
 */
public final class PetListModuleBuilder extends ModuleBuilder {
    @Override
    public boolean accepts(TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        int type = tordaraCategory.getType();
        return type == 1 || type == 8 || type == 9;
    }

    @Override
    public void adjustModule(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        // Clearing the title data here also keeps build from recreating it, so type 8 modules
        // never get a title row.
        if (tordaraCategory.getType() == 8) {
            baseTordaraListModuleData.setViewType(301);
            baseTordaraListModuleData.setTitleData(null);
        }
    }

    @Override
    public void fillItems(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory, Map<String, TordaraData> allPetMap) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        Intrinsics.checkNotNullParameter(allPetMap, "allPetMap");
        // Both values are computed once per category and shared by every item it produces.
        int itemViewType = getItemViewType(tordaraCategory);
        int columnNumOneRow = getColumnNumOneRow(tordaraCategory);
        Iterable<TordaraAd> data = tordaraCategory.getData();
        if (data != null) {
            for (TordaraAd tordaraAd : data) {
                // An ad whose pet id is not in the map is skipped and does not count toward the
                // show limit.
                TordaraData tordaraData = allPetMap.get(tordaraAd.getPetId());
                if (tordaraData != null) {
                    TordaraListItemData tordaraListItemData = new TordaraListItemData(itemViewType, columnNumOneRow, tordaraData);
                    // A show count of -1 means no limit on shown items.
                    if (baseTordaraListModuleData.getShowItemList().size() < baseTordaraListModuleData.getShowCount() || baseTordaraListModuleData.getShowCount() == -1) {
                        baseTordaraListModuleData.getShowItemList().add(tordaraListItemData);
                    }
                    // Every found pet goes into the all list even past the show count. Example: a
                    // show count of 2 with three pets found leaves 2 items shown and 3 in the all
                    // list.
                    baseTordaraListModuleData.getAllItemList().add(tordaraListItemData);
                }
            }
        }
    }

    @Override
    public boolean isSupportSlide(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        // Only type 8 is slidable; types 1 and 9 give false.
        return tordaraCategory.getType() == 8;
    }

    public final int getColumnNumOneRow(TordaraCategory tordaraCategory) {
        int type = tordaraCategory.getType();
        // Type 1 puts three items in a row, type 9 two, anything else (type 8 here) one.
        return type != 1 ? type != 9 ? BaseTordaraListData.SPAN_SIZE_COL_1 : BaseTordaraListData.SPAN_SIZE_COL_2 : BaseTordaraListData.SPAN_SIZE_COL_3;
    }

    public final int getItemViewType(TordaraCategory tordaraCategory) {
        int type = tordaraCategory.getType();
        // Type 1 maps to item view type 401, type 8 to 402, and any other type, so type 9 among
        // the accepted ones, to 400.
        if (type == 1) {
            return 401;
        }
        return type != 8 ? 400 : 402;
    }
}
