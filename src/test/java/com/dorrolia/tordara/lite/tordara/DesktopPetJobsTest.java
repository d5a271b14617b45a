/*
 * Robolectric tests that drive the desktop pet against the replacement server. They cover the
 * preview dialog that opens and closes it, the overlay windows it adds to the shadowed window
 * manager, and its fall, walk, drag and throw motion. They also cover the cap on pets on screen,
 * loading a saved list the way a new process does, and the service's notification and its screen
 * broadcasts. Each test starts and ends with no pet open, and most move time only through the main
 * looper in 16 ms steps. Where frames must advance only with that clock, the Choreographer is
 * paused first.
 */
package com.dorrolia.tordara.lite.tordara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.AccountModel;
import app.base.tordara.lite.pet.model.event.TordaraEvent;
import app.device.GsonUtil;
import app.display.ScreenUtil;
import app.floating.window.DelegatingWindowListener;
import app.home.ratedialog.RateMeDialog;
import app.home.widget.HomeTordaraCache;
import app.statistics.StatisticsUtil;
import app.tordara.animation.ThrowBehavior;
import app.tordara.desktop.animation.AnimParam;
import app.tordara.desktop.animation.DesktopTordara;
import app.tordara.desktop.animation.TordaraAnimTarget;
import app.tordara.render.TordaraAnimCache;

import com.dorrolia.auth.ELoginType;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.desktopshimeji.view.DesktopTordaraLayout;
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog;
import com.dorrolia.tordara.lite.tordara.service.TordaraManager;
import com.dorrolia.tordara.lite.tordara.service.TordaraService;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import pet.download.TordaraResourceManager;
import testsupport.ServerTest;

/** The preview dialog, the desktop pet and its service against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class DesktopPetJobsTest extends ServerTest {
    /**
     * Overlay permission and mounted storage let a pet be opened and its frames be stored; closing
     * leftover pets makes every overlay count start from zero.
     */
    @Before
    public void overlayAllowedAndStorageMounted() {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        closeAllPets();
    }

    @After
    public void closeThePetsAndLogOut() {
        // Pets left open would be counted by the next test's overlays().
        closeAllPets();
        // Logging out drops any VIP granted in a test, so the next test sees the non-VIP cap
        // again.
        AccountModel.INSTANCE.logout(false);
    }

    /**
     * Counts only pet windows among every view the shadowed window manager holds, so dialogs or
     * other overlays never inflate the count.
     */
    private List<DesktopTordaraLayout> overlays() {
        List<DesktopTordaraLayout> out = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof DesktopTordaraLayout) out.add((DesktopTordaraLayout) v);
        }
        return out;
    }

    private static WindowManager.LayoutParams window(View v) {
        // The cast holds for windows added to the window manager; their x and y are the window's
        // screen position, which the motion tests read.
        return (WindowManager.LayoutParams) v.getLayoutParams();
    }

    private static AnimTordaraAttr attr(TordaraData pet) {
        // Every pet is opened with the same attributes, so tests differ only in which TordaraData
        // is shown.
        return new AnimTordaraAttr(pet, 0, 0, 0f, null, false, 62, null);
    }

    private void open(TordaraData pet) throws Exception {
        TordaraManager.INSTANCE.addTordaraLimited(attr(pet), true, null);
        // Adding is asynchronous, and over the cap an older pet is removed, so the wait needs the
        // new id present and the window count equal to the manager's count, not a fixed number.
        await(() -> TordaraManager.INSTANCE.containsTordara(pet.getId()) && overlays().size() == TordaraManager.INSTANCE.getDesktopTordaraCount());
    }

    /** Moves the clock on frame by frame. */
    private static void idle(long ms) {
        // Each step is one 16 ms frame, and a time that is not a multiple of 16 rounds up:
        // idle(10) runs one step, idle(100) runs seven, 112 ms in all.
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static MotionEvent touch(long down, long at, int action, float x, float y) {
        // The event time is the down time plus the offset, so the spacing of moves sets the
        // velocity the pet sees; meta state is 0.
        return MotionEvent.obtain(down, down + at, action, x, y, 0);
    }

    @Test
    public void thePreviewShowsThePetAsksForThePermissionOpensAndClosesIt() throws Exception {
        // With the permission off, the first tap on Open must go to the settings screen instead of
        // adding a window.
        ShadowSettings.setCanDrawOverlays(false);
        // guide and tutorial seen, fourth open: a successful open asks for a rating
        CommonDBCache.INSTANCE.put(R.string.db_had_show_floating_button_guide, true);
        HomeTordaraCache.INSTANCE.setTutorialShown(true);
        CommonDBCache.INSTANCE.put(R.string.db_tordara_open_count, 3);
        TordaraPreviewDialog dialog = Robolectric.buildActivity(TordaraPreviewDialog.class, new Intent(context,
                TordaraPreviewDialog.class).putExtra("group_id", "101").putExtra("id", "1011")).setup().get();
        assertTrue(((ViewGroup) dialog.findViewById(R.id.layout_tordara_setting)).getChildCount() > 0);
        TextView name = dialog.findViewById(R.id.tv_nickname);
        ImageView cover = dialog.findViewById(R.id.iv_shimejim_cover);
        File frames = new File(TordaraResourceManager.instance.getResourceParentPath("101", "1011"), "pet_1011");
        // The name, the unpacked frame folder and a decoded cover show the pet's data and
        // resources have arrived before Open is tapped.
        await(() -> "Mochi".contentEquals(name.getText()) && frames.isDirectory() && cover.getDrawable() instanceof BitmapDrawable);

        // without the overlay permission Open asks for it and puts nothing on screen
        dialog.findViewById(R.id.tv_btn_open).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(dialog).getNextStartedActivity().getAction());
        idle(100);
        assertTrue(overlays().isEmpty());
        Thread.sleep(1001); // the button takes one tap a second

        ShadowSettings.setCanDrawOverlays(true);
        dialog.findViewById(R.id.tv_btn_open).performClick();
        // The window and the rating dialog are awaited together, since either may come last.
        await(() -> overlays().size() == 1 && ShadowDialog.getLatestDialog() instanceof RateMeDialog);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, window(overlays().get(0)).type);
        // the rating prompt shows over the preview, which stays open under it
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dialog.isFinishing());
        // String.valueOf turns a missing list into "null", so the check simply keeps waiting until
        // the save lands.
        await(() -> String.valueOf(CommonDBCache.INSTANCE.getString(R.string.db_desktop_tordara_list)).contains("1011"));

        // from the floating button the preview offers Close, which takes the pet off the screen and the
        // saved list; with the last desktop pet gone that preview closes, the other one offers Open again
        TordaraPreviewDialog again = Robolectric.buildActivity(TordaraPreviewDialog.class, new Intent(context,
                TordaraPreviewDialog.class).putExtra("group_id", "101").putExtra("id", "1011").putExtra("from_float", true)).setup().get();
        View close = again.findViewById(R.id.tv_btn_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        idle(100);
        assertTrue(overlays().isEmpty());
        // Removing the last pet leaves the list key unset, not an empty JSON array.
        assertEquals(null, CommonDBCache.INSTANCE.getString(R.string.db_desktop_tordara_list));
        assertTrue(events.stream().anyMatch(e -> e instanceof TordaraEvent && ((TordaraEvent) e).getAction().equals("tordara_remove")
                && ((TordaraEvent) e).getTordaraId().equals("1011")));
        // Only the preview opened with from_float finishes; the first one stays and shows Open
        // again.
        assertTrue(again.isFinishing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_btn_open).getVisibility());
    }

    @Test
    public void thePetFallsThenWalksAndFollowsDragAndFling() throws Exception {
        // frames run only as the clock is moved on
        ShadowChoreographer.setPaused(true);
        open(downloaded("101").get(0));
        DesktopTordaraLayout pet = overlays().get(0);
        // The window is taken as square: its width is also the height subtracted to find the
        // floor.
        int size = pet.getTordaraWindowInfo().getWidth();
        // The floor is the y at which the pet's bottom meets the screen bottom less the status
        // bar.
        int floor = ScreenUtil.getScreenHeight() - ScreenUtil.getStatusBarHeight(context) - size;
        int startX = window(pet).x;
        int startY = window(pet).y;
        idle(500);
        // Half a second in, the pet is falling straight down: y has grown and x is unchanged.
        assertTrue(window(pet).y > startY);
        assertEquals(startX, window(pet).x);
        assertTrue(((ImageView) pet.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // landed, it walks along the floor
        idle(1500);
        // Two seconds in, the pet has landed and walks along the floor.
        assertEquals(floor, window(pet).y);
        assertNotEquals(startX, window(pet).x);

        // a drag moves the window with the finger and stops at the screen's edge
        int x0 = window(pet).x;
        long t = SystemClock.uptimeMillis();
        pet.dispatchTouchEvent(touch(t, 0, MotionEvent.ACTION_DOWN, 1000, 1000));
        pet.dispatchTouchEvent(touch(t, 50, MotionEvent.ACTION_MOVE, 960, 960));
        // Down at 1000,1000 and move to 960,960 is a step of -40 on each axis, so the window moves
        // by the same -40 from x0 and from the floor.
        assertEquals(x0 - 40, window(pet).x);
        assertEquals(floor - 40, window(pet).y);
        // A finger at x 9000 is far past the screen, so x is clamped to the display width less the
        // pet's size.
        pet.dispatchTouchEvent(touch(t, 100, MotionEvent.ACTION_MOVE, 9000, 960));
        int right = context.getResources().getDisplayMetrics().widthPixels - size;
        assertEquals(right, window(pet).x);
        // The release comes 3 s after the down with no movement before it, so there is no velocity
        // and the pet is not thrown.
        pet.dispatchTouchEvent(touch(t, 3000, MotionEvent.ACTION_UP, 9000, 960));

        // a fling up and to the left throws the pet: it keeps flying after the release
        t = SystemClock.uptimeMillis();
        pet.dispatchTouchEvent(touch(t, 0, MotionEvent.ACTION_DOWN, 1000, 1000));
        // Two steps of -30 px each 10 ms is about 3000 px/s up and to the left.
        pet.dispatchTouchEvent(touch(t, 10, MotionEvent.ACTION_MOVE, 970, 970));
        pet.dispatchTouchEvent(touch(t, 20, MotionEvent.ACTION_MOVE, 940, 940));
        pet.dispatchTouchEvent(touch(t, 30, MotionEvent.ACTION_UP, 940, 940));
        // At release the window has moved -60 on both axes, to right - 60 and floor - 100.
        assertEquals(right - 60, window(pet).x);
        idle(100);
        // Still moving 100 ms after release shows a throw, not a drop: further left and higher
        // than where the finger let go.
        assertTrue(window(pet).x < right - 60);
        assertTrue(window(pet).y < floor - 100);
    }

    @Test
    public void aFallStartedAfterACancelIsNotCutShortByTheEndedRunsRestart() throws Exception {
        ShadowChoreographer.setPaused(true);
        AnimTordaraAttr attr = attr(downloaded("101").get(0));
        attr.drawableData = TordaraAnimCache.INSTANCE.buildAnimData(attr);
        // Built directly, not through the manager, on a 1080 by 1920 screen rectangle, so the test
        // can reposition and restart its animator by hand.
        DesktopTordara pet = new DesktopTordara(new DelegatingWindowListener(context), attr, new Rect(0, 0, 1080, 1920));
        // a short fall lands, and the next behaviour is queued after its delay
        pet.getMainLayout().setPosition(0, 1700);
        // From y 1700 on a 1920 screen the fall is short and ends well within the 600 ms that
        // follow.
        pet.animator.resetToFall();
        idle(600);
        // stopped and started again from the top, it keeps falling past that delay
        pet.getMainLayout().setPosition(0, 0);
        pet.animator.cancelAnimation();
        pet.animator.resetToFall();
        idle(400);
        // Had the ended run's queued behaviour fired after the restart, the animation would no
        // longer be FALL 400 ms later.
        assertEquals(TordaraAnimType.FALL, pet.animator.currentAnim.getAnimType());
        // a pet without an id has no sit frame to show
        assertNull(TordaraAnimCache.INSTANCE.getSitDrawable(attr(new TordaraData(null, "101"))));
        // Releases the pet built by hand.
        pet.onDestroy();
    }

    @Test
    public void aRightwardThrowLastsUntilItPassesTheRightEdgeFromWhereItStarts() {
        ThrowBehavior fly = new ThrowBehavior(new ArrayList<>());
        // The target gives a fixed attribute and bounds 1000 wide and 2000 high; onAnimParam
        // ignores each frame, since only the computed duration is checked.
        fly.setListener(new TordaraAnimTarget() {
            public AnimTordaraAttr getAttr() {
                return new AnimTordaraAttr(new TordaraData("1", "1"), 100, 255, 1f, null, false);
            }

            public void onAnimParam(AnimParam animParam) {
            }

            public Rect getRect() {
                return new Rect(0, 0, 1000, 2000);
            }
        });
        fly.setVelocityX(2500);
        // Only the start point and velocity are set; the expected duration follows from them and
        // the target's bounds.
        fly.setPosition(425, 500, 1f);
        // 500 px/s from x 425 to the edge 900 plus a quarter frame: 1 s, and 0.1 s more
        assertEquals(1100, fly.getDuration(1f));
    }

    @Test
    public void aThirdPetReplacesTheOldestUpToTheCapAndTheServiceRestoresUpToIt() throws Exception {
        List<TordaraData> pets = downloaded("101", "104", "105");
        for (TordaraData pet : pets) {
            // Three pets opened one after another with a cap of two: the third replaces the
            // oldest.
            open(pet);
        }
        assertEquals(2, overlays().size());
        // The manager keeps the order of opening, so the two left are the second and third pets.
        assertEquals(List.of("1012", "1013"), TordaraManager.INSTANCE.getDesktopShimejisCopy().stream()
                .map(AnimTordaraAttr::getTordaraId).collect(Collectors.toList()));
        assertTrue(events.stream().anyMatch(e -> e instanceof TordaraEvent && ((TordaraEvent) e).getTordaraId().equals("1011")
                && ((TordaraEvent) e).getAction().equals("tordara_remove")));

        // three saved pets, a new process: the first use of TordaraManager loads them, the service shows its notification
        List<AnimTordaraAttr> saved = new ArrayList<>();
        pets.forEach(p -> saved.add(attr(p)));
        // All three are saved, but a non-VIP gets only two back on screen.
        assertEquals(2, restore(saved));
        ServiceController<TordaraService> service = Robolectric.buildService(TordaraService.class,
                new Intent(context, TordaraService.class).setAction("init_pet")).create().startCommand(0, 1);
        Notification note = shadowOf(service.get()).getLastForegroundNotification();
        assertNotEquals(0, shadowOf(service.get()).getLastForegroundNotificationId());
        // Tapping the notification opens this app's launcher entry, through a pending intent that
        // cannot be changed.
        Intent launch = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(context.getPackageName(), launch.getPackage());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(shadowOf(note.contentIntent).isImmutable());
        service.destroy();

        // a VIP keeps all three, and a third one opened beside two stays with them
        login();
        AccountModel.INSTANCE.grantTemporaryVip();
        // With VIP the same three saved pets are all restored.
        assertEquals(3, restore(saved));
        closeAllPets();
        for (TordaraData pet : pets) {
            open(pet);
        }
        // With VIP, opening a third pet no longer removes the oldest.
        assertEquals(3, overlays().size());
    }

    /** Saves the list as the app does, then loads it as a new process's TordaraManager does; the count of pets on screen. */
    private int restore(List<AnimTordaraAttr> saved) throws Exception {
        // the windows go without a removal, whose list save could land after the one below
        TordaraManager.INSTANCE.moveAllToHome();
        // The list is written directly as JSON, the form the app stores.
        CommonDBCache.INSTANCE.put(R.string.db_desktop_tordara_list, GsonUtil.INSTANCE.toJson(saved));
        Field loaded = TordaraManager.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // Clearing the private flag makes the next load act as the first use in a new process.
        loaded.setBoolean(TordaraManager.INSTANCE, false);
        Method load = TordaraManager.class.getDeclaredMethod("loadFromDb");
        load.setAccessible(true);
        // The loader is private, so it is called through reflection.
        load.invoke(TordaraManager.INSTANCE);
        // Waits until the flag is set again and the windows match the manager's count.
        await(() -> loadedNow(loaded) && overlays().size() == TordaraManager.INSTANCE.getDesktopTordaraCount());
        return overlays().size();
    }

    private static boolean loadedNow(Field loaded) {
        try {
            return loaded.getBoolean(TordaraManager.INSTANCE);
        } catch (IllegalAccessException e) {
            // A failed reflective read becomes a test failure instead of a checked exception in
            // the wait condition.
            throw new AssertionError(e);
        }
    }

    private void login() throws Exception {
        // The callback may arrive on another thread, so a concurrent list collects it.
        List<Object> result = new CopyOnWriteArrayList<>();
        // A DEV login with a fixed id; the test only needs a logged-in user before VIP is granted.
        AccountModel.INSTANCE.loginWithThirdParty(ELoginType.DEV, "pet-vip", "Tester", null, "", new IUserLoginListener() {
            public void onLoginFailed(HttpErrorRsp error) {
                result.add(error);
            }

            public void onLoginSuccess(UserOauthEntity entity) {
                result.add(entity);
            }
        });
        // Either callback ends the wait; the result itself is not checked here.
        await(() -> !result.isEmpty());
    }

    @Test
    public void screenOffPausesAndUnlockResumesTheStatistics() {
        // Statistics must be on, or no pause or resume call would be logged.
        StatisticsUtil.INSTANCE.setEnabled(true);
        ServiceController<TordaraService> service = Robolectric.buildService(TordaraService.class).create();
        // Clearing the log after create leaves only the calls caused by the broadcasts below.
        ShadowLog.clear();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        assertEquals(List.of("onPause"), mobclick());
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(10);
        assertEquals(List.of("onPause", "onResume"), mobclick());
        service.destroy();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        // Once the service is destroyed its receiver is gone, so a second screen off adds nothing
        // to the two calls.
        assertEquals(2, mobclick().size());
    }

    private static List<String> mobclick() {
        // The message text of each entry logged under the statistics tag, in order.
        return ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
