/*
 * Checks persisted rules that other code depends on. CommonDBCache stores values in the
 * "common_db_cache" preferences under each string resource's text. AppState counts launches and
 * tracks the first-launch day on each init, and PrilaTia decides whether the rate-me prompt may
 * show automatically. Several steps write the cache directly and then call AppState.init again,
 * because the outcome only changes after that init.
 */
package app.prilatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorrolia.baseutil.R;
import com.dorrolia.baseutil.db.CommonDBCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import d.f.d.app.AppState;

/** The stored state the later jobs rest on: CommonDBCache, AppState's launch counters, PrilaTia's rate-me rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // counts launches from none: without the app's own start
public class AppStateRulesTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Run before every test so the cache works against this test's application.
        CommonDBCache.INSTANCE.init(context);
    }

    /**
     * Opens the cache's backing preferences file directly, to check what was really written and
     * under which key.
     */
    private SharedPreferences store() {
        return context.getSharedPreferences("common_db_cache", Context.MODE_PRIVATE);
    }

    @Test
    public void dbCacheKeepsValuesUnderTheResourceTextAndNullRemoves() {
        // Each key is a string resource id; the value is stored under the resource's text, so
        // db_dev_domain_type is read back below as "db_dev_domain_type".
        CommonDBCache.INSTANCE.put(R.string.db_dev_domain_type, 3);
        CommonDBCache.INSTANCE.put(R.string.db_first_launch_time, 1234567890123L);
        CommonDBCache.INSTANCE.put(R.string.db_dev_ad_disable, true);
        CommonDBCache.INSTANCE.put(R.string.db_dev_country, "JP");

        // Initialising again before reading shows the values survive a fresh init from the same
        // preferences file.
        CommonDBCache.INSTANCE.init(context);
        assertEquals(3, store().getInt("db_dev_domain_type", 0));
        assertEquals(1234567890123L, CommonDBCache.INSTANCE.getLong(R.string.db_first_launch_time, 0L));
        assertTrue(CommonDBCache.INSTANCE.getBoolean(R.string.db_dev_ad_disable, false));
        assertEquals("JP", CommonDBCache.INSTANCE.getString(R.string.db_dev_country, null));

        // Putting null removes the entry, so the null default comes back.
        CommonDBCache.INSTANCE.put(R.string.db_dev_country, null);
        assertNull(CommonDBCache.INSTANCE.getString(R.string.db_dev_country, null));
    }

    @Test
    public void appStateCountsLaunchesAndKeepsTheFirstLaunchDay() {
        AppState.instance.init(context);
        assertEquals(0, AppState.instance.getLaunchCount());
        // firstLaunchTime is static; it is set on the first init and must stay the same on the
        // second.
        long first = AppState.firstLaunchTime;
        assertTrue(AppState.instance.isWithinFirstDay());

        AppState.instance.init(context);
        assertEquals(1, AppState.instance.getLaunchCount());
        // After two inits the stored db_launch_count is 2 while getLaunchCount reports 1: the
        // getter is one below the stored count.
        assertEquals(2, store().getInt("db_launch_count", 0));
        assertEquals(first, AppState.firstLaunchTime);

        // Moving the stored first launch two days back and running init again makes
        // isWithinFirstDay false.
        CommonDBCache.INSTANCE.put(R.string.db_first_launch_time, first - TimeUnit.DAYS.toMillis(2));
        AppState.instance.init(context);
        assertFalse(AppState.instance.isWithinFirstDay());
    }

    @Test
    public void rateMeRules() {
        // Keys from the appbase resources: whether the user rated, how many pets were opened, and
        // when the prompt last showed by itself.
        int rated = com.dorrolia.tordara.lite.appbase.R.string.db_had_rate_me;
        int opens = com.dorrolia.tordara.lite.appbase.R.string.db_tordara_open_count;
        int lastShown = com.dorrolia.tordara.lite.appbase.R.string.db_last_auto_show_rate_me_dialog;
        AppState.instance.init(context);
        PrilaTia rateMe = PrilaTia.instance;

        // A new user on the first day, with few opens and launches: not yet.
        assertFalse(rateMe.shouldShowRateMe());
        for (int i = 0; i < 4; i++) {
            rateMe.incrementTordaraOpenCount();
        }
        assertEquals(4, CommonDBCache.INSTANCE.getInt(opens, 0));
        // On the first day, four opens are enough: the stored count is 4 and the prompt is
        // allowed.
        assertTrue(rateMe.shouldShowRateMe());

        // Shown an hour ago blocks it; three hours ago lets it through again.
        rateMe.recordAutoShowTime();
        // recordAutoShowTime stores the current time, so a check right after is blocked; rewriting
        // it to three hours ago shows the wait is over by then.
        assertFalse(rateMe.shouldShowRateMe());
        CommonDBCache.INSTANCE.put(lastShown, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3));
        assertTrue(rateMe.shouldShowRateMe());

        // Once rated, never again.
        rateMe.setHadRateMe(true);
        assertFalse(rateMe.shouldShowRateMe());
        assertTrue(CommonDBCache.INSTANCE.getBoolean(rated, false));

        // More than 10 launches, or past the first day, is enough without opens.
        rateMe.setHadRateMe(false);
        CommonDBCache.INSTANCE.put(opens, 0);
        // Going by the counting in the previous test, storing 11 and running init gives a reported
        // count of 11, over 10; storing 1 gives 1, and on the first day with no opens that is not
        // enough.
        CommonDBCache.INSTANCE.put(R.string.db_launch_count, 11);
        // init runs again so AppState picks up the launch count written just before it.
        AppState.instance.init(context);
        assertTrue(rateMe.shouldShowRateMe());
        CommonDBCache.INSTANCE.put(R.string.db_launch_count, 1);
        AppState.instance.init(context);
        assertFalse(rateMe.shouldShowRateMe());
        // A first launch two days back is enough on its own, even with 1 launch and 0 opens.
        CommonDBCache.INSTANCE.put(R.string.db_first_launch_time, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        AppState.instance.init(context);
        assertTrue(rateMe.shouldShowRateMe());
    }
}
