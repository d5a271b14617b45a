/*
 * Checks how PetListModuleBuilder turns a category of three pets into module data, above all when
 * the title row's show-more flag is set. build makes a category whose three ads each point at a
 * pet present in the lookup map. more reads the flag for a type 9 module.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.home.listbuilder.PetListModuleBuilder;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.common.title.TordaraListTitleData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tordara.detail.TordaraAd;
import tordara.detail.TordaraCategory;

/** A module's "more" is decided on its filled show list. */
@RunWith(RobolectricTestRunner.class)
public class ModuleBuilderTest {
    /**
     * Each ad's petId matches a key in pets, so the builder can resolve every entry; only type and
     * showCount vary between calls.
     */
    private static BaseTordaraListModuleData build(int type, int showCount) {
        Map<String, TordaraData> pets = new HashMap<>();
        TordaraCategory category = new TordaraCategory();
        category.type = type;
        category.title = "Cute ones";
        category.showCount = showCount;
        category.data = new ArrayList<>();
        for (String id : new String[]{"1", "2", "3"}) {
            pets.put(id, new TordaraData(id, "g"));
            TordaraAd ad = new TordaraAd();
            ad.petId = id;
            category.data.add(ad);
        }
        return new PetListModuleBuilder().build(category, pets);
    }

    private static boolean more(int showCount) {
        // Type 9 gives a title row; the cast is to the list title data the builder puts there.
        return ((TordaraListTitleData) build(9, showCount).getTitleData()).getShowMore();
    }

    @Test
    public void moreShowsOnlyWhenTheShownItemsReachTheShowCount() {
        // With three items built: a show count of 2 or 3 is reached, so more shows; 4 is not
        // reached, and -1 does not turn it on.
        assertEquals(true, more(2));
        assertEquals(true, more(3));
        assertEquals(false, more(4));
        assertEquals(false, more(-1));
        // a slide row (type 8) keeps no title row
        assertNull(build(8, -1).getTitleData());
    }
}
