/*
 * Turns a category of type 10 into a slidable module of banners. fillItems adds one banner of view
 * type 405 for each ad whose picture URL is non-null and non-empty, keeping the ads' order. Each
 * banner object goes into both the show list and the all list, and the module's show count puts no
 * limit on them. isSupportSlide returns true, and bindCategoryFields stores that on the module.
 */
package app.home.listbuilder;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.banner.TordaraListBannerData;

import kotlin.jvm.internal.Intrinsics;

import tordara.detail.TordaraAd;
import tordara.detail.TordaraCategory;

import java.util.Map;

public final class PetBannerModuleBuilder extends ModuleBuilder {
    @Override
    public boolean accepts(TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        return tordaraCategory.getType() == 10;
    }

    @Override
    public void fillItems(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory, Map<String, TordaraData> allPetMap) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        Intrinsics.checkNotNullParameter(allPetMap, "allPetMap");
        Iterable<TordaraAd> data = tordaraCategory.getData();
        if (data != null) {
            for (TordaraAd tordaraAd : data) {
                boolean hasPicture = true;
                // Null URLs are skipped; an empty one leaves hasPicture false, so that ad adds
                // nothing.
                if (tordaraAd.getPicUrl() != null) {
                    if (tordaraAd.getPicUrl().length() <= 0) {
                        hasPicture = false;
                    }
                    if (hasPicture) {
                        TordaraListBannerData tordaraListBannerData = new TordaraListBannerData(405);
                        tordaraListBannerData.setImageUrl(tordaraAd.getPicUrl());
                        tordaraListBannerData.setJumpUrl(tordaraAd.getLinkUrl());
                        tordaraListBannerData.setAdId(tordaraAd.getAdId());
                        // Show list first, then all list; both grow in the same order, so build
                        // gives each banner the same index in both. Example: ads with picture,
                        // empty URL, picture give two banners at indexes 0 and 1.
                        baseTordaraListModuleData.getShowItemList().add(tordaraListBannerData);
                        baseTordaraListModuleData.getAllItemList().add(tordaraListBannerData);
                    }
                }
            }
        }
    }

    @Override
    public boolean isSupportSlide(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        // Every module built here is slidable, whatever the category holds.
        return true;
    }
}
