/*
 * Turns a category of type 2 into a module that holds at most one banner. accepts matches the
 * type. fillItems builds a banner of view type 403 from the first ad whose picture URL is non-null
 * and non-empty. It puts that same object into both the all list and the show list.
 */
package app.home.listbuilder;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.banner.TordaraListBannerData;

import kotlin.jvm.internal.Intrinsics;

import tordara.detail.TordaraAd;
import tordara.detail.TordaraCategory;

import java.util.Map;

public final class AdBannerModuleBuilder extends ModuleBuilder {
    @Override
    public boolean accepts(TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        // Only type 2 is accepted; build itself never calls accepts, so whoever picks this builder
        // must check it first.
        return tordaraCategory.getType() == 2;
    }

    @Override
    public void fillItems(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory, Map<String, TordaraData> allPetMap) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        Intrinsics.checkNotNullParameter(allPetMap, "allPetMap");
        Iterable<TordaraAd> data = tordaraCategory.getData();
        if (data != null) {
            // Only the first entry with a picture becomes the banner.
            for (TordaraAd tordaraAd : data) {
                boolean hasPicture = true;
                // An ad with a null picture URL is skipped outright, and one with an empty URL
                // leaves hasPicture false, so the loop moves on to the next ad.
                if (tordaraAd.getPicUrl() != null) {
                    if (tordaraAd.getPicUrl().length() <= 0) {
                        hasPicture = false;
                    }
                    if (hasPicture) {
                        TordaraListBannerData tordaraListBannerData = new TordaraListBannerData(403);
                        tordaraListBannerData.setImageUrl(tordaraAd.getPicUrl());
                        tordaraListBannerData.setJumpUrl(tordaraAd.getLinkUrl());
                        tordaraListBannerData.setAdId(tordaraAd.getAdId());
                        // The same banner object goes into both lists, so build later visits it
                        // twice and sets its index to 0 both times.
                        baseTordaraListModuleData.getAllItemList().add(tordaraListBannerData);
                        baseTordaraListModuleData.getShowItemList().add(tordaraListBannerData);
                        // Returning here ends the loop, so later ads are ignored even when they
                        // have pictures; if no ad qualifies, both lists stay empty.
                        return;
                    }
                }
            }
        }
    }
}
