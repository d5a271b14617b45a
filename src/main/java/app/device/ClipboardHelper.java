/*
 * Copies text to the system clipboard, choosing the implementation at runtime. create returns the
 * API 11 subclass on Honeycomb and later, which sets a plain-text ClipData, and the base class
 * otherwise, which uses the older text ClipboardManager. Both fetch the clipboard service from the
 * stored context on each call.
 */
package app.device;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;

import com.dorrolia.baseutil.log.FMLog;

public class ClipboardHelper {

    public Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }

    public static ClipboardHelper create(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return new ClipboardHelperApi11(context);
        } else {
            return new ClipboardHelper(context);
        }
    }

    @SuppressWarnings("deprecation")
    public void copyText(CharSequence text) {
        android.text.ClipboardManager cb = (android.text.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setText(text);
    }

    @TargetApi(11)
    public static class ClipboardHelperApi11 extends ClipboardHelper {

        public ClipboardHelperApi11(Context context) {
            super(context);
        }

        @Override
        public void copyText(CharSequence text) {
            try {
                android.content.ClipboardManager cb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Failures getting the service or setting the clip are only logged, so callers get
                // no signal that nothing was copied.
                cb.setPrimaryClip(ClipData.newPlainText("label", text));
            } catch (Exception e) {
                FMLog.INSTANCE.info("Clipboard is broken");
            }
        }

    }

}
