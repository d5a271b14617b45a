/*
 * Shows one custom toast at a time from anywhere. Every public entry point resolves its text and
 * calls showTextDuration with LENGTH_LONG, which posts the work to FMTaskExecutor. The posted task
 * shares static state (the current toast, its text view, the last message and its show time). It
 * uses that state to drop quick repeats and to cancel the previous toast before showing a new one.
 */
package d.f.d.toast;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrolia.baseutil.R;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.device.ResourceUtil;
import d.f.d.app.AppState;
import app.display.DensityUtil;

public class ToastUtils {
    public static Toast toast;
    public static TextView toastText;
    public static long lastShowTime;
    public static String lastMessage = "";


    public static void showResource(int resId) {
        showResourceDuration(resId, Toast.LENGTH_LONG);
    }

    public static void showResourceInfo(int resId) {
        showResourceDuration(resId, Toast.LENGTH_LONG);
    }

    public static void showText(String msg) {
        showTextDuration(msg, Toast.LENGTH_LONG);
    }

    public static void showResourceDuration(int messageId, int duration) {
        showTextDuration(ResourceUtil.getString(messageId), duration);
    }

    public static void showTextDuration(final String message, final int duration) {
        FMTaskExecutor.Companion.getInstance().post(() -> {
            if (null != ToastUtils.toast) {
                long now = System.currentTimeMillis();
                long interval = now - lastShowTime;
                // The same message shown less than two seconds ago is not shown again
                if (message.equals(lastMessage) && interval < 2 * 1000) {
                    return;
                }
                ToastUtils.toast.cancel();
            }

            // A fresh Toast and inflated layout are built every time rather than reusing the
            // cancelled one.
            ToastUtils.toast = new Toast(AppState.instance.getContext());
            LayoutInflater inflater = LayoutInflater.from(AppState.instance.getContext());
            View view = inflater.inflate(R.layout.app_toast_layout, null);
            ToastUtils.toastText = view.findViewById(R.id.toast_text_tv);
            toast.setView(view);
            lastShowTime = System.currentTimeMillis();
            toastText.setText(message);
            toast.setDuration(duration);
            // Placed at the bottom, lifted by 100 dp converted to pixels.
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(100.0F));
            toast.show();
            lastMessage = message;
        });

    }

    public static void showResourceTip(int resId) {
        showResourceDuration(resId, Toast.LENGTH_LONG);
    }

    public static void showTextAlt(String message) {
        showTextDuration(message, Toast.LENGTH_LONG);
    }
}
