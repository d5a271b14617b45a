/*
 * Supplies the main screen's start-up actions: a login token check and the list of bottom tab
 * descriptors. Both look up feature services at call time through Axis.Companion.getService. The
 * view model therefore holds no state of its own, and each call sees whichever services are
 * registered at that moment.
 */
package app.home;

import android.app.Application;

import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.widget.tab.TabItemData;
import com.dorrolia.login.api.ILoginServiceApi;
import com.dorrolia.tordara.lite.R;
import com.dorrolia.tordara.lite.me.api.IMeServiceApi;
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi;

import app.device.ResourceUtil;
import app.display.DensityUtil;

import androidx.lifecycle.AndroidViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class HomeViewModel extends AndroidViewModel {

    /**
     * Empty holder with no members; the marker constructor only forwards to the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    public HomeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * The token check is best effort: if no login service is registered, the call returns without
     * doing anything.
     */
    public final void checkLoginToken() {
        ILoginServiceApi loginService = Axis.Companion.getService(ILoginServiceApi.class);
        if (loginService != null) {
            loginService.checkToken();
        }
    }

    /**
     * List order is tab order: home first, then me. Unlike checkLoginToken, a missing tordara or
     * me service throws a NullPointerException here instead of being skipped, so both services
     * must be registered before the tabs are built.
     */
    public final List<TabItemData> buildTabs() {
        // Both tabs share the same text colour selector and the same pair of values, 27dp each,
        // converted to pixels through DensityUtil.dp2px on every call. The pixel values therefore
        // follow the current device density.
        return CollectionsKt.listOf(
                new TabItemData("TAB_HOME",
                        R.drawable.selector_main_tab_home,
                        ResourceUtil.getString(R.string.main_tab_home),
                        R.color.selector_main_tab_text,
                        Objects.requireNonNull(Axis.Companion.getService(ITordaraServiceApi.class)).tordaraListFragmentName(), DensityUtil.dp2px(27f), DensityUtil.dp2px(27f), 0),
                new TabItemData("TAB_ME",
                        R.drawable.selector_main_tab_me,
                        ResourceUtil.getString(R.string.main_tab_me),
                        R.color.selector_main_tab_text,
                        Objects.requireNonNull(Axis.Companion.getService(IMeServiceApi.class)).meFragmentName(), DensityUtil.dp2px(27f), DensityUtil.dp2px(27f), 0)
        );
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
