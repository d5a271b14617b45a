/*
 * Implements IMeServiceApi by delegating each call: it reports MeFragment's class name, shows
 * RateMeDialog, and starts FeedbackActivity. Before delegating, parameters are null-checked
 * through Kotlin intrinsics.
 */
package com.dorrolia.tordara.lite.me;

import android.content.Context;

import androidx.annotation.Keep;

import app.home.ratedialog.RateMeDialog;

import com.dorrolia.annotation.ServiceRegister;
import com.dorrolia.tordara.lite.me.api.IMeServiceApi;
import com.dorrolia.tordara.lite.me.home.MeFragment;
import com.dorrolia.tordara.lite.me.setting.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

@Keep
@ServiceRegister(serviceInterface = IMeServiceApi.class)
public final class MeServiceApi implements IMeServiceApi {
    @Override
    public String meFragmentName() {
        // getName gives the fully qualified binary class name. The check after it throws if the
        // value were null.
        String name = MeFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "MeFragment::class.java.name");
        return name;
    }

    @Override
    public void showRateMeDialog(Context context, String content, boolean showFeedback) {
        Intrinsics.checkNotNullParameter(context, "context");
        RateMeDialog.companion.show(context, content, showFeedback);
    }

    /**
     * Only context and from are checked. content in showRateMeDialog is passed through unchecked
     * as well.
     */
    @Override
    public void toFeedback(Context context, boolean showStar, int star, String inputHint, String exitTips, String from) {
        // Only context and from are null-checked. inputHint and exitTips may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        FeedbackActivity.Companion.start(context, showStar, star, inputHint, exitTips, from);
    }
}
