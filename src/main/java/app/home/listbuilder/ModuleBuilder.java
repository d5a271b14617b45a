/*
 * Holds the shared steps that turn one category, plus a map of pets by id, into a module's data.
 * build creates a TordaraListModuleData, copies title, id, slide flag, show count, title row and
 * divider from the category, lets a subclass adjust the module, then has it fill the all and show
 * item lists. It then rebuilds the title so showMore reflects the filled list, and stamps every
 * item with its module and position. Subclasses supply accepts and fillItems and may override
 * adjustModule and isSupportSlide.
 */
package app.home.listbuilder;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.common.divider.TordaraListDividerData;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.common.title.TordaraListTitleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.module.common.TordaraListModuleData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tordara.detail.TordaraCategory;

import java.util.Iterator;
import java.util.Map;

/**
 * Turns one TordaraCategory into module data; subclasses choose which categories they accept and
 * how items are filled.
 */
public abstract class ModuleBuilder {
    public static final Companion Companion = new Companion(null);

    public abstract boolean accepts(TordaraCategory tordaraCategory);

    /**
     * The default only checks its arguments. It runs after the fields are bound and before items
     * are filled, so an override can change or clear what bindCategoryFields set.
     */
    public void adjustModule(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
    }

    /**
     * Must add the category's items to the module's all and show lists; allPetMap lets a subclass
     * look up pets by id.
     */
    public abstract void fillItems(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory, Map<String, TordaraData> allPetMap);

    public final BaseTordaraListModuleData createModuleData() {
        return new TordaraListModuleData();
    }

    public final void bindCategoryFields(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory) {
        baseTordaraListModuleData.setTitle(tordaraCategory.getTitle());
        baseTordaraListModuleData.setModuleId(tordaraCategory.getCategory());
        // isSupportSlide can be overridden, so each subclass decides this per category.
        baseTordaraListModuleData.setSupportSlide(isSupportSlide(baseTordaraListModuleData, tordaraCategory));
        baseTordaraListModuleData.setShowCount(tordaraCategory.getShowCount());
        // Built while the show list is still empty, so showMore here is only provisional; build
        // recomputes it after filling.
        baseTordaraListModuleData.setTitleData(createTitle(baseTordaraListModuleData, tordaraCategory));
        baseTordaraListModuleData.setDividerData(createDivider(tordaraCategory));
    }

    /**
     * Returns null when the category has no divider, leaving the module without one.
     */
    public final TordaraListDividerData createDivider(TordaraCategory tordaraCategory) {
        if (tordaraCategory.isHasDivider()) {
            return new TordaraListDividerData();
        }
        return null;
    }

    /**
     * The base marks no module as slidable; subclasses override this to return true.
     */
    public boolean isSupportSlide(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory) {
        Intrinsics.checkNotNullParameter(baseTordaraListModuleData, "moduleData");
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        return false;
    }

    /**
     * Order matters: fields and title are set first, adjustModule may then override them, and
     * items are filled last. A title still kept is then built again, so its showMore is computed
     * against the filled show list.
     */
    public BaseTordaraListModuleData build(TordaraCategory tordaraCategory, Map<String, TordaraData> allPetMap) {
        Intrinsics.checkNotNullParameter(tordaraCategory, "category");
        Intrinsics.checkNotNullParameter(allPetMap, "allPetMap");
        BaseTordaraListModuleData moduleData = createModuleData();
        bindCategoryFields(moduleData, tordaraCategory);
        adjustModule(moduleData, tordaraCategory);
        fillItems(moduleData, tordaraCategory, allPetMap);
        // A null title data means the title was blank or adjustModule cleared it, and in both
        // cases it stays null rather than being recreated.
        if (moduleData.getTitleData() != null) {
            moduleData.setTitleData(createTitle(moduleData, tordaraCategory));
        }
        // Link every item back to its module and number it within each list.
        Iterator<BaseTordaraListData> it = moduleData.getAllItemList().iterator();
        int showIndex = 0;
        int allIndex = 0;
        while (it.hasNext()) {
            BaseTordaraListData item = it.next();
            int nextAllIndex = allIndex + 1;
            // The counter turns negative only after Integer.MAX_VALUE items; this check throws
            // instead of storing a negative index.
            if (allIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            item.setModuleData(moduleData);
            item.setIndex(allIndex);
            allIndex = nextAllIndex;
        }
        // This pass runs after the all-list pass, so an item in both lists ends up carrying its
        // show-list index.
        for (BaseTordaraListData shownItem : moduleData.getShowItemList()) {
            int nextShowIndex = showIndex + 1;
            if (showIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            shownItem.setModuleData(moduleData);
            shownItem.setIndex(showIndex);
            showIndex = nextShowIndex;
        }
        return moduleData;
    }

    public final TordaraListTitleData createTitle(BaseTordaraListModuleData baseTordaraListModuleData, TordaraCategory tordaraCategory) {
        boolean noTitle;
        // A null or whitespace-only title gives no title row at all.
        if (baseTordaraListModuleData.getTitle() == null || StringsKt.isBlank(baseTordaraListModuleData.getTitle())) {
            noTitle = true;
        } else {
            noTitle = false;
        }
        if (noTitle) {
            return null;
        }
        TordaraListTitleData tordaraListTitleData = new TordaraListTitleData();
        String title = baseTordaraListModuleData.getTitle();
        Intrinsics.checkNotNull(title);
        tordaraListTitleData.setTitle(title);
        // showMore is true only when the show list has reached the module's show count and the
        // category's count is not -1. Example: a count of 4 with 4 items shown gives true, with 3
        // shown gives false; a count of -1 gives false whatever the list size.
        tordaraListTitleData.setShowMore(baseTordaraListModuleData.getShowCount() <= baseTordaraListModuleData.getShowItemList().size() && tordaraCategory.getShowCount() != -1);
        tordaraListTitleData.setModuleData(baseTordaraListModuleData);
        return tordaraListTitleData;
    }

    /**
     * Has no members of its own; the marker-taking constructor just calls the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
