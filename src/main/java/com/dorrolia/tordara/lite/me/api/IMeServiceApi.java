package com.dorrolia.tordara.lite.me.api;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface IMeServiceApi {

    String meFragmentName();

    void showRateMeDialog(Context context, String content, boolean showFeedback);

    void toFeedback(Context context, boolean showStar, int star, String inputHint, String exitTips, String from);

    public static final class DefaultImpls {
        /**
         * Applies default arguments by mask bit: 2 sets showStar to false, 4 sets star to 5, 8 sets
         * inputHint to null, 16 sets exitTips to null. For example, mask 6 gives showStar=false and
         * star=5. A non-null handler throws.
         */
        public static void toFeedback$default(IMeServiceApi meServiceApi, Context context, boolean showStar, int star, String inputHint, String exitTips, String from, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    showStar = false;
                }
                meServiceApi.toFeedback(context, showStar, (mask & 4) != 0 ? 5 : star, (mask & 8) != 0 ? null : inputHint, (mask & 16) != 0 ? null : exitTips, from);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toFeedback");
        }
    }
}
