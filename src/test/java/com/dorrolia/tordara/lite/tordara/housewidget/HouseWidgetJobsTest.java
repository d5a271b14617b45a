/*
 * Robolectric tests that add one house widget through the shadow AppWidgetManager and put two pets
 * from the test server onto the desktop as overlay windows. They then read the widget's four pet
 * slots and lamp image after update broadcasts and clicks. Teardown removes every desktop pet and
 * empties HomeTordaraCache, singletons that would otherwise carry state into the next test.
 */
package com.dorrolia.tordara.lite.tordara.housewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import app.home.widget.HomeTordaraCache;
import app.home.widget.HouseWidgetViews;

import com.dorrolia.tordara.lite.MainActivity;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.desktopshimeji.view.DesktopTordaraLayout;
import com.dorrolia.tordara.lite.tordara.service.TordaraManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import testsupport.ServerTest;

/** The house widget as the launcher shows it, with pets from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HouseWidgetJobsTest extends ServerTest {
    private ShadowAppWidgetManager widgets;
    private int widget;

    @Before
    public void addTheWidget() {
        // Granted by default; the lamp test withdraws it to reach the permission screen and then
        // grants it back.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Returns a new widget id with the default layout inflated; view() searches the views the
        // shadow currently holds for that id.
        widget = widgets.createWidget(TordaraHouseWidget.class, R.layout.layout_house_widget_default);
    }

    @After
    public void closeThePets() {
        closeAllPets();
        HomeTordaraCache.INSTANCE.clearCache();
    }

    /** Two pets on the desktop, their resources downloaded from the replacement server. */
    private List<TordaraData> twoPetsOnTheDesktop() throws Exception {
        List<TordaraData> pets = downloaded("101", "104");
        for (TordaraData pet : pets) {
            TordaraManager.INSTANCE.addTordaraLimited(new AnimTordaraAttr(pet, 0, 0, 0f, null, false, 62, null), true, null);
            // Waits for this pet's overlay before adding the next, so for the second pet (index 1)
            // it waits until two DesktopTordaraLayout views exist.
            await(() -> overlays() == pets.indexOf(pet) + 1);
        }
        return pets;
    }

    private int overlays() {
        return (int) ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()
                .stream().filter(v -> v instanceof DesktopTordaraLayout).count();
    }

    private View view(int id) {
        return widgets.getViewFor(widget).findViewById(id);
    }

    /** Which pet slots show a picture, and the lamp's word. */
    private String shown() {
        // Gives a string such as "- pet - - go out". A slot reads "pet" only when it is visible
        // and holds a BitmapDrawable, otherwise "-". The lamp reads "go out" only when its
        // drawable came from house_widget_lamb_go_out; any other resource reads "go home".
        return Stream.of(R.id.iv_tordara0, R.id.iv_tordara1, R.id.iv_tordara2, R.id.iv_tordara3)
                .map(id -> view(id).getVisibility() == View.VISIBLE && ((ImageView) view(id)).getDrawable() instanceof BitmapDrawable ? "pet" : "-")
                .collect(Collectors.joining(" ")) + (shadowOf(((ImageView) view(R.id.mIvWidgetLampTxt)).getDrawable())
                .getCreatedFromResId() == R.drawable.house_widget_lamb_go_out ? " go out" : " go home");
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUpdateBroadcastShowsThePetsAtHomeAndTheLampsWord() throws Exception {
        List<TordaraData> pets = twoPetsOnTheDesktop();
        HouseWidgetViews.INSTANCE.sendUpdateBroadcast(context);
        shadowOf(Looper.getMainLooper()).idle();
        // With both pets on the desktop and nothing cached, no slot shows a picture and the lamp
        // says go home.
        assertEquals("- - - - go home", shown());
        assertEquals(View.GONE, view(R.id.mLayoutMask).getVisibility());

        // Saving the second pet's id changes nothing on its own; only the next update broadcast
        // shows that pet in the second slot, with go out.
        HomeTordaraCache.INSTANCE.saveTordaraIds(new ArrayList<>(List.of(pets.get(1).getId())));
        assertEquals("- - - - go home", shown());
        HouseWidgetViews.INSTANCE.sendUpdateBroadcast(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("- pet - - go out", shown());
    }

    @Test
    public void theLampSendsThePetsHomeAndBackAskingForTheOverlayPermission() throws Exception {
        twoPetsOnTheDesktop();
        // One click removes both overlays, while TordaraManager still counts two desktop pets and
        // both fill the first two slots.
        click(R.id.mIvWidgetLamp);
        assertEquals(0, overlays());
        assertEquals(2, TordaraManager.INSTANCE.getDesktopTordaraCount());
        assertEquals("pet pet - - go out", shown());

        // Without the permission, the click opens the overlay permission screen and no pet window
        // comes back.
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.mIvWidgetLamp);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf((Application) context).getNextStartedActivity().getAction());
        assertEquals(0, overlays());

        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.mIvWidgetLamp);
        assertEquals(2, overlays());
        assertEquals("- - - - go home", shown());
        assertTrue(HomeTordaraCache.INSTANCE.getCachedTordaraIds().isEmpty());
    }

    @Test
    public void theHouseAndTheLampWithNoPetOpenTheMainScreen() throws Exception {
        click(R.id.mIvWidgetHouseBg);
        // FLAG_NO_CREATE makes getBroadcast return only a PendingIntent that already exists, so
        // this finds the one the house click was given and checks that it is immutable.
        Intent sent = new Intent(context, TordaraHouseWidget.class).setAction(TordaraHouseWidget.Companion.getOpenAppAction());
        assertTrue(shadowOf(PendingIntent.getBroadcast(context, 0, sent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE)).isImmutable());
        assertEquals(MainActivity.class.getName(), shadowOf((Application) context).getNextStartedActivity().getComponent().getClassName());
        // With no pets out, the lamp also opens MainActivity.
        click(R.id.mIvWidgetLamp);
        assertEquals(MainActivity.class.getName(), shadowOf((Application) context).getNextStartedActivity().getComponent().getClassName());
    }
}
