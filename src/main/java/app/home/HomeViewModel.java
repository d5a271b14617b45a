package app.home;

import android.app.Application;

import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.widget.tab.TabItemData;
import com.dorrolia.login.api.ILoginServiceApi;
import com.dorrolia.tordara.lite.me.api.IMeServiceApi;
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi;

import app.device.ResourceUtil;

import b.p.AndroidViewModel;

import e.i.CollectionsKt;
import e.n.c.DefaultConstructorMarker;
import e.n.c.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class HomeViewModel extends AndroidViewModel {

    public static final Companion companion = new Companion(null);

    public HomeViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");
    }

    /**
     * Does nothing when no login service is registered.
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
        return CollectionsKt.l(
                new TabItemData("TAB_HOME",
                        2131165410,
                        ResourceUtil.getString2(2131689635),
                        2131034340,
                        ((ITordaraServiceApi) Objects.requireNonNull(Axis.Companion.getService(ITordaraServiceApi.class))).tordaraListFragmentName(), 0, 0, 0, 224, null),
                new TabItemData("TAB_ME",
                        2131165409,
                        ResourceUtil.getString2(2131689636),
                        2131034340,
                        ((IMeServiceApi) Objects.requireNonNull(Axis.Companion.getService(IMeServiceApi.class))).meFragmentName(), 0, 0, 0, 224, null)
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
