package com.dorrolia.tordara.lite.me.api;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface IMeServiceApi {

    String meFragmentName();

    void showRateMeDialog(Context context, String str, boolean z);

    void toFeedback(Context context, boolean z, int i, String str, String str2, String from);

    public static final class DefaultImpls {
        /**
         * Applies default arguments by mask bit: 2 sets z to false, 4 sets i to 5, 8 sets str to
         * null, 16 sets str2 to null. For example, mask 6 gives z=false and i=5. A non-null obj
         * throws.
         */
        public static void toFeedback$default(IMeServiceApi iMeServiceApi, Context context, boolean z, int i, String str, String str2, String from, int mask, Object obj) {
            if (obj == null) {
                if ((mask & 2) != 0) {
                    z = false;
                }
                iMeServiceApi.toFeedback(context, z, (mask & 4) != 0 ? 5 : i, (mask & 8) != 0 ? null : str, (mask & 16) != 0 ? null : str2, from);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toFeedback");
        }
    }
}
