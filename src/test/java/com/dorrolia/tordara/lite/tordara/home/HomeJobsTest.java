/*
 * Robolectric tests for the home list fragment, its clicks, the classification screen and search,
 * all against the replacement server. The home helper attaches the fragment to a plain
 * AppCompatActivity and checks the eight slots that appear at once before waiting for the server's
 * modules. Tests then compare the adapter's view types joined into a string and click rows brought
 * on screen by item. Launches are read one at a time from the host's queue of started activities.
 * Before each test the registered ITordaraServiceApi is removed, and after each one any pet left
 * open is closed.
 */
package com.dorrolia.tordara.lite.tordara.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountModel;
import app.ad.interstitial.InterstitialAdManager;
import app.home.widget.HouseWidgetTutorialDialog;
import app.tordara.list.TordaraListAdapter;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.auth.ELoginType;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.widget.status.CommonErrorLayout;
import com.dorrolia.login.api.ILoginServiceApi;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.tordara.lite.me.setting.FeedbackActivity;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.classification.TordaraClassificationListActivity;
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog;
import com.dorrolia.tordara.lite.tordara.search.SearchTordaraActivity;
import com.dorrolia.tordara.lite.tordara.service.TordaraManager;
import com.dorrolia.tordara.shop.ShopActivity;

import d.f.d.toast.ToastUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import login.event.LoginEvent;
import testsupport.ServerTest;

/** Home tab, its clicks, the classification screen and search, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends ServerTest {
    @Before
    public void freshListService() throws Exception {
        // Removes the registered list service before each test.
        axisServices().remove(ITordaraServiceApi.class);
    }

    @After
    public void closeThePets() {
        closeAllPets();
    }

    private static void idle() {
        // Runs whatever is queued on the main looper now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String types(RecyclerView list) {
        TordaraListAdapter adapter = (TordaraListAdapter) list.getAdapter();
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Joins the view types with single spaces and no trailing space; an empty adapter
            // gives an empty string.
            types.append(adapter.getItem(i).getViewType()).append(i == adapter.getItemCount() - 1 ? "" : " ");
        }
        return types.toString();
    }

    private static View item(RecyclerView list, int position) {
        // A holder exists only for a laid-out row, so the list scrolls first and idles to lay it
        // out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView home(Activity host) throws Exception {
        TordaraListFragment home = new TordaraListFragment();
        ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = home.requireView().findViewById(R.id.rv_tordara);
        // the slots come at once, and the default asset holds no module
        assertEquals("404 404 404 404 404 404 404 404", types(list));
        // More than eight items means the server's modules have been appended after the slots.
        await(() -> list.getAdapter().getItemCount() > 8);
        return list;
    }

    private static Intent next(Activity activity) {
        // Each call takes the next started activity off the queue, so successive calls see
        // launches in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheSlotsThenTheServersModules() throws Exception {
        // a first start: no domain stored, none set by hand
        assertNull(CommonDBCache.INSTANCE.getString(R.string.db_static_domain, null));
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = home(host);
        // The eight slots come first, then the server's modules in the order they arrive.
        assertEquals("404 404 404 404 404 404 404 404 200 300 200 401 401 401 201 403 301 201 200 400 400 201 "
                + "200 400 400 400 201 200 401 401 401 201 200 400 400 201", types(list));
        // the pets' images come from the default CDN domain, the replacement server
        await(() -> ((ImageView) item(list, 11).findViewById(R.id.iv_tordara_cover)).getDrawable() instanceof BitmapDrawable);
        // free and empty, locked for a non-VIP
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.tv_vip_unlock_tips).getVisibility());
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.iv_operate).getVisibility());
        assertEquals(View.VISIBLE, item(list, 3).findViewById(R.id.tv_vip_unlock_tips).getVisibility());

        // a pet put on the desktop fills the first slot, taking it off empties it again
        ITordaraServiceApi service = Axis.getService(ITordaraServiceApi.class);
        TordaraData pet = service.getTordaraListData().getAllTordaraMap().get("1011");
        download(pet);
        // A pet added through the service should fill slot 0 with its cover.
        service.addTordara(new AnimTordaraAttr(pet, 0, 0, 0f, null, false, 62, null));
        await(() -> item(list, 0).findViewById(R.id.iv_tordara_cover).getVisibility() == View.VISIBLE);
        service.removeTordara("1011");
        idle();
        // After removal the slot shows its add button again.
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.iv_operate).getVisibility());

        // a VIP's slots are all open
        AccountModel.INSTANCE.loginWithThirdParty(ELoginType.DEV, "vip-home", "Tester", null, "", new IUserLoginListener() {
            public void onLoginFailed(HttpErrorRsp error) {
            }

            public void onLoginSuccess(UserOauthEntity entity) {
            }
        });
        // The callbacks are empty, so the login is awaited through its posted event instead.
        await(() -> posted(LoginEvent.class));
        // The test subscription makes the user a member, which should unlock every slot.
        Axis.getService(ILoginServiceApi.class).memberSubscribeTest();
        idle();
        assertEquals(View.GONE, item(list, 3).findViewById(R.id.tv_vip_unlock_tips).getVisibility());
        AccountModel.INSTANCE.logout(false);
    }

    @Test
    public void aPetOpensItsPreviewMoreItsClassificationAndALockedSlotTheShop() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = home(host);
        // Row 11 is a pet; its click starts the preview with that pet's id.
        item(list, 11).performClick();
        Intent preview = next(host);
        assertEquals(TordaraPreviewDialog.class.getName(), preview.getComponent().getClassName());
        assertEquals("1011", preview.getStringExtra("id"));
        // Row 10 holds the More button of the module, which opens that module's classification
        // with its category and title.
        item(list, 10).findViewById(R.id.tv_more).performClick();
        Intent classification = next(host);
        assertEquals(TordaraClassificationListActivity.class.getName(), classification.getComponent().getClassName());
        assertEquals("hot", classification.getStringExtra("category"));
        assertEquals("Hot", classification.getStringExtra("title"));
        // a locked slot leads to the member shop; the buttons open search and the house-widget tutorial
        item(list, 3).performClick();
        assertEquals(ShopActivity.class.getName(), next(host).getComponent().getClassName());
        host.findViewById(R.id.iv_btn_search).performClick();
        assertEquals(SearchTordaraActivity.class.getName(), next(host).getComponent().getClassName());
        host.findViewById(R.id.iv_btn_house_widget).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HouseWidgetTutorialDialog);
    }

    @Test
    public void eachTappedPetIsPreviewedByItsNameAndOpenedOnce() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // Needed for Open to add a window and store the pet's frames.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = home(host);
        // Each row holds the list position, the name the preview must show and the id that must
        // end up open.
        for (String[] pet : new String[][]{{"11", "Mochi", "1011"}, {"12", "Biscuit", "1012"}}) {
            item(list, Integer.parseInt(pet[0])).performClick();
            // The preview is built from the very intent the click started, so it carries the
            // tapped pet's extras.
            TordaraPreviewDialog preview = Robolectric.buildActivity(TordaraPreviewDialog.class, next(host)).setup().get();
            TextView name = preview.findViewById(R.id.tv_nickname);
            await(() -> pet[1].contentEquals(name.getText()));
            preview.findViewById(R.id.tv_btn_open).performClick();
            await(() -> TordaraManager.INSTANCE.containsTordara(pet[2]));
        }
        // The two pets stay in the order they were opened.
        assertEquals(List.of("1011", "1012"), TordaraManager.INSTANCE.getDesktopShimejisCopy().stream()
                .map(AnimTordaraAttr::getTordaraId).collect(Collectors.toList()));
    }

    private static TordaraClassificationListActivity classification(String category) {
        // The screen reads only these two extras; a null category is the case that finishes it.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("category", category).putExtra("title", "Pets");
        return Robolectric.buildActivity(TordaraClassificationListActivity.class, intent).setup().get();
    }

    private static CommonErrorLayout status(TordaraClassificationListActivity screen) throws Exception {
        // The status layout may not exist until loading ends, so the wait checks for it before
        // reading its visibility.
        await(() -> screen.getStatusLayout() != null && screen.getStatusLayout().getVisibility() == View.VISIBLE);
        return (CommonErrorLayout) screen.getStatusLayout().statusView;
    }

    @Test
    public void classificationShowsItsPetsTheEmptyStatusOrTheErrorWithRetry() throws Exception {
        TordaraClassificationListActivity screen = classification("cats");
        RecyclerView list = screen.findViewById(R.id.mRvShimejis);
        // The "cats" category has three pets, and the first of them is 1011.
        await(() -> list.getAdapter().getItemCount() == 3);
        item(list, 0).performClick();
        assertEquals("1011", next(screen).getStringExtra("id"));

        CommonErrorLayout empty = status(classification("coming-soon"));
        assertEquals(context.getString(R.string.home_classification_empty), empty.vb.tvErrorTips.getText().toString());
        // An empty category shows its own tip and no Retry button.
        assertEquals(View.GONE, empty.vb.tvBtnRetry.getVisibility());

        TordaraClassificationListActivity unknown = classification("no-such-category");
        CommonErrorLayout error = status(unknown);
        assertEquals(context.getString(R.string.common_failed_to_load_data), error.vb.tvErrorTips.getText().toString());
        error.vb.tvBtnRetry.performClick();
        // Retry hides the error at once and loads again; the unknown category fails again and the
        // error returns.
        assertEquals(View.GONE, unknown.getStatusLayout().getVisibility());
        status(unknown);

        assertTrue(classification(null).isFinishing());
        idle();
        // Without a category the screen finishes and a parameter-error toast is shown.
        assertEquals(context.getString(R.string.common_param_error), ToastUtils.lastMessage);
    }

    @Test
    public void searchMatchesNameAuthorAndTagOpensThePreviewThroughTheInterstitialAndFeedbackWhenNothingMatches() throws Exception {
        ITordaraServiceApi service = Axis.getService(ITordaraServiceApi.class);
        service.fetchTordaraList();
        // The list is fetched from the net first, since search runs over it.
        await(() -> service.getTordaraListData().getFromNet());
        SearchTordaraActivity search = Robolectric.buildActivity(SearchTordaraActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.mRv);
        EditText input = search.findViewById(R.id.mEtInputSearch);
        // Query and expected count; "ROBOT" finding three shows matching ignores case.
        for (String[] query : new String[][]{{"ROBOT", "3"}, {"mochi", "1"}, {"Mara", "2"}}) {
            input.setText(query[0]);
            search.findViewById(R.id.mTvBtnSearch).performClick();
            await(() -> list.getAdapter().getItemCount() == Integer.parseInt(query[1]));
        }
        // Resetting the open count to 0 makes the increment from one click show as exactly 1.
        InterstitialAdManager.adData.setOpenCount(0);
        item(list, 0).performClick();
        assertEquals(1, InterstitialAdManager.adData.getOpenCount());
        assertEquals(TordaraPreviewDialog.class.getName(), next(search).getComponent().getClassName());

        input.setText("zzz");
        search.findViewById(R.id.mTvBtnSearch).performClick();
        await(() -> search.findViewById(R.id.mEmptyLayout).getVisibility() == View.VISIBLE);
        // With nothing found, the empty view's button opens feedback tagged with the search
        // origin, and the search screen finishes.
        search.findViewById(R.id.mTvEmptyBtn).performClick();
        Intent feedback = next(search);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("search", feedback.getStringExtra("from"));
        assertTrue(search.isFinishing());
    }
}
