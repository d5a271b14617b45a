/*
 * Checks framework behaviour that screens build on: Axis service lookup, tab selection in
 * BaseViewPagerActivity, ActivityStackManager's foreground and background reports, and TaggedValue
 * equality. It also checks where a fragment's view is placed, the one-second click guard of
 * FMTextView and FMImageView, and when CommonErrorLayout shows its retry button. The nested types
 * are fixtures for these tests. Greeter and Greeter$$Proxy give Axis a service to build, while
 * Orphan has no provider. Host is a three-tab activity whose tabs each show a Page.
 */
package com.dorrolia.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.core.axis.ServiceProvider;
import com.dorrolia.framework.core.fragment.LazyFragment;
import com.dorrolia.framework.core.viewpager.BaseViewPagerActivity;
import com.dorrolia.framework.widget.status.CommonErrorLayout;
import com.dorrolia.framework.widget.tab.TabItemData;
import com.dorrolia.framework.widget.tab.TabItemLayout;
import com.dorrolia.tordara.lite.R;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.ActivityStackManager;

import app.configure.AFConfigure;
import app.configure.AFDefaults;
import testsupport.ServerTest;
import d.f.d.store.TaggedValue;

/** Rules of the UI framework that later screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

    /**
     * Served through the nested Greeter$$Proxy class; Orphan, with no such class, gets null from
     * Axis.
     */
    public interface Greeter {
    }

    /**
     * Each call builds a new anonymous Greeter, so the assertSame in the Axis test shows that Axis
     * keeps the first instance instead of asking the provider again.
     */
    public static final class Greeter$$Proxy implements ServiceProvider<Greeter> {
        @Override
        public Greeter buildService(Class<Greeter> serviceClass) {
            return new Greeter() {
            };
        }
    }

    public interface Orphan {
    }

    /**
     * A minimal LazyFragment: a plain configuration and nothing to load.
     */
    public static class Page extends LazyFragment {
        @Override
        public AFConfigure createConfig() {
            return new AFConfigure();
        }

        @Override
        public void loadData() {
        }
    }

    /**
     * Three tabs, a, b and c, each showing a Page; select, data and dataSelected let the test
     * drive and inspect the activity's tabs.
     */
    public static class Host extends BaseViewPagerActivity {
        @Override
        public void initData() {
            setTabView(Arrays.asList(tab("a"), tab("b"), tab("c")));
        }

        private static TabItemData tab(String id) {
            // The tab's id is also passed as its second text argument, and Page's class name is
            // the fragment the tab shows.
            return new TabItemData(id, R.drawable.fm_setting_item_icon_arrow, id, 0, Page.class.getName(), 27, 27, 0);
        }

        void select(String tabId) {
            dispatchTabSelection(tabId);
        }

        TabItemData data(int index) {
            return getTabs().get(index);
        }

        boolean dataSelected(int index) {
            return data(index).isSelected();
        }
    }

    @Test
    public void axisKeepsOneServicePerInterfaceAndNullWithoutProxy() {
        Greeter greeter = Axis.getService(Greeter.class);
        assertNotNull(greeter);
        // Axis.getService and Axis.Companion.getService must hand back the same instance.
        assertSame(greeter, Axis.Companion.getService(Greeter.class));
        assertNull(Axis.getService(Orphan.class));
    }

    @Test
    public void tabClickSelectsOnlyItsTabAndUnknownIdChangesNothing() {
        AFDefaults.injectAutowired = false; // no ARouter.inject: routing is not set up here
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Restored right after setup, because AFDefaults is static and shared by other tests.
        AFDefaults.injectAutowired = true;
        ViewGroup row = host.findViewById(R.id.tabContainer);
        // Clicking the second tab's view moves the pager to index 1 once the looper has run.
        row.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager2) host.findViewById(R.id.viewPager)).getCurrentItem());
        // selection also asserts that each view's selected state matches its tab data.
        assertEquals("[false, true, false]", selection(host, row));

        // An id that no tab has leaves the selection as it was.
        host.select("missing");
        assertEquals("[false, true, false]", selection(host, row));

        // the tab data's own listener hears a new selection as selected, a second click as reselected
        List<String> heard = new ArrayList<>();
        host.data(2).setOnTabSelectedListener(new TabItemLayout.OnTabSelectedListener() {
            public void onTabSelected(@NotNull TabItemLayout tab, @NotNull String id) {
                heard.add("selected " + id);
            }

            public void onTabReselected(@NotNull TabItemLayout tab, @NotNull String id) {
                heard.add("reselected " + id);
            }
        });
        // Tab c is not selected yet, so the first click counts as a selection and the second as a
        // reselection.
        row.getChildAt(2).performClick();
        row.getChildAt(2).performClick();
        assertEquals(Arrays.asList("selected c", "reselected c"), heard);
    }

    @Test
    public void theAppGoesToTheBackgroundWhenItsScreenStopsAfterAPauseAndResume() throws Exception {
        // activities of earlier tests in this JVM were never stopped: start from none, nothing reported
        for (String name : new String[]{"foregroundCount", "lastForeground"}) {
            // foregroundCount and lastForeground are static; reflection sets them to 0 and null so
            // counting starts with no visible activity.
            Field field = ActivityStackManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("foregroundCount") ? (Object) 0 : null);
        }
        List<Boolean> reported = new CopyOnWriteArrayList<>();
        // The listener gets true when the app comes to the foreground and false when it leaves;
        // the list keeps the order.
        ActivityStackManager.INSTANCE.addListener(reported::add);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Waits until the foreground report has arrived before driving the lifecycle further.
        ServerTest.settle(() -> reported.contains(true));
        screen.pause().resume(); // a translucent screen came and went
        // Only this stop sends the app to the background; the pause and resume just before must
        // report nothing, so the list ends as exactly true, false.
        screen.pause().stop();
        ServerTest.settle(() -> reported.contains(false));
        assertEquals(Arrays.asList(true, false), reported);
    }

    @Test
    public void taggedValuesEqualByValueAreOneSetEntry() {
        // Same first argument, different second, yet one set entry: equals and hashCode must
        // ignore the second argument.
        assertEquals(1, new HashSet<>(Arrays.asList(new TaggedValue("a", 1), new TaggedValue("a", 2))).size());
    }

    @Test
    public void fragmentAddedToAContainerIsItsOwnViewInsideIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow runs the transaction at once, so the view exists for the check that follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The fragment's view must be a direct child of the content container.
        assertSame(activity.findViewById(android.R.id.content), page.requireView().getParent());
    }

    private static String selection(Host host, ViewGroup row) {
        // Reads the three tab views' selected flags, asserting each matches its tab data, and
        // renders them as in "[false, true, false]".
        Boolean[] state = new Boolean[3];
        for (int i = 0; i < 3; i++) {
            assertEquals(host.dataSelected(i), row.getChildAt(i).isSelected());
            state[i] = row.getChildAt(i).isSelected();
        }
        return Arrays.toString(state);
    }

    @Test
    public void fmViewsIgnoreClicksWithinOneSecond() {
        Context context = RuntimeEnvironment.getApplication();
        FMTextView text = new FMTextView(context);
        FMImageView image = new FMImageView(context);
        // A one-element array so both lambdas can add to a shared count.
        int[] clicks = new int[1];
        text.setOnClickListener(v -> clicks[0]++);
        image.setOnClickListener(v -> clicks[0]++);
        text.performClick();
        text.performClick();
        image.performClick();
        image.performClick();
        // Each view takes its first click and drops the immediate second one: two counted out of
        // four.
        assertEquals(2, clicks[0]);

        // Shifting lastClickTime back 1001 ms, just past the one-second guard, stands in for
        // waiting, so the next click on each view counts again: 4 in total.
        text.lastClickTime -= 1001;
        image.lastClickTime -= 1001;
        text.performClick();
        image.performClick();
        assertEquals(4, clicks[0]);
    }

    @Test
    public void errorLayoutShowsRetryOnlyWithButtonText() {
        CommonErrorLayout error = new CommonErrorLayout(RuntimeEnvironment.getApplication());
        // Button text shows the retry button; text made only of a space hides it, so blank text
        // counts as no text.
        error.show(0, "Failed", "Retry", null);
        assertEquals(View.VISIBLE, error.vb.tvBtnRetry.getVisibility());
        error.show(0, "Failed", " ", null);
        assertEquals(View.GONE, error.vb.tvBtnRetry.getVisibility());
    }
}
