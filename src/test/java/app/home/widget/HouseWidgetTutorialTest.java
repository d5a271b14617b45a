/*
 * Checks where each button of the widget tutorial dialog leads. click opens a fresh dialog,
 * presses one view and returns the intent the activity started, or null when none was. The first
 * press lands while the dialog scales in and must start nothing. After 400 ms of looper time a
 * second press acts, and after another 400 ms the dialog must be dismissed.
 */
package app.home.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The tutorial's buttons open the vendor videos and the home screen, and close it. */
@RunWith(RobolectricTestRunner.class)
public class HouseWidgetTutorialTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent click(int viewId) {
        Dialog dialog = HouseWidgetTutorialDialog.Companion.createAndShow(activity);
        View view = dialog.findViewById(viewId);
        view.performClick(); // ignored while it scales in
        // getNextStartedActivity also takes the intent off the queue, so the read at the end sees
        // only what the second press started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheVendorVideosAndTheHomeScreen() {
        assertEquals("https://youtu.be/h9xnIhad8pQ", click(com.dorrolia.tordara.lite.R.id.mTvVideoOppo).getDataString());
        // The open button starts an intent in the home category, which brings up the home screen.
        assertTrue(click(com.dorrolia.tordara.lite.R.id.mTvOpen).hasCategory(Intent.CATEGORY_HOME));
        // the preview picks this device's video: Honor shares Huawei's, an unknown vendor gets Samsung's
        ShadowBuild.setManufacturer("HONOR");
        assertEquals("https://youtu.be/Nej7G1ijiqM", click(com.dorrolia.tordara.lite.R.id.mIvPreview).getDataString());
        ShadowBuild.setManufacturer("Google");
        assertEquals("https://youtu.be/VJZUR4jY39E", click(com.dorrolia.tordara.lite.R.id.mIvPreview).getDataString());
        // The close button only dismisses the dialog: no activity is started, so the result is
        // null.
        assertEquals(null, click(com.dorrolia.tordara.lite.R.id.mIvClose));
    }
}
