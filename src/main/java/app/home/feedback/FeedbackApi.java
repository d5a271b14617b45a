/*
 * Declares the Retrofit form-encoded POST that sends user feedback, plus a static helper that
 * passes null for optional fields chosen by a bit mask.
 */
package app.home.feedback;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {
    @POST("/app/feedback")
    @FormUrlEncoded
    Call<HttpResponse<String>> submitFeedback(@Field("content") String content, @Field("qq") String qq, @Field("mobile") String mobile, @Field("email") String email, @Field("rate") Integer rate, @Field("from") String from);

    public static final class DefaultImpls {
        /**
         * Each mask bit replaces one argument with null: 2 qq, 4 mobile, 8 email, 16 rate, 32
         * from. Content is always sent, so mask 6 sends qq and mobile as null. A non-null handler
         * throws UnsupportedOperationException.
         */
        public static Call submitFeedback(FeedbackApi feedbackApi, String content, String qq, String mobile, String email, Integer rate, String from, int mask, Object handler) {
            if (handler == null) {
                return feedbackApi.submitFeedback(content, (mask & 2) != 0 ? null : qq, (mask & 4) != 0 ? null : mobile, (mask & 8) != 0 ? null : email, (mask & 16) != 0 ? null : rate, (mask & 32) != 0 ? null : from);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: feedback");
        }
    }
}
