package app.locale;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** The app follows the system locale: contexts are used as they are. */
public final class LocaleManager {
    public static final LocaleManager instance = new LocaleManager();

    public Context wrapContext(Context base) {
        return base;
    }

    public String getDevLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public boolean isLtr() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;
    }
}
