/*
 * sendFeedback builds an ApiRequest whose createCall sends the content, the optional rate and the
 * source through the FeedbackApi service, with null for the three other arguments. It gives that
 * request to HttpMaster together with a callback. The ViewModel holds no state, so each call
 * stands alone.
 */
package app.feedback

import androidx.lifecycle.ViewModel
import app.home.feedback.FeedbackApi
import app.http.call.ApiRequest
import app.http.callback.ResultCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import cn.com.dranelix.network.respon.HttpResponse
import com.dorrolia.baseutil.log.FMLog
import retrofit2.Call

/** Sends the feedback form (POST /app/feedback); the answer is only logged, as the screen has closed by then. */
class FeedbackViewModel : ViewModel() {

    fun sendFeedback(content: String, rate: Int?, from: String) {
        HttpMaster.INSTANCE.request(object : ApiRequest<String>() {
            override fun createCall(): Call<HttpResponse<String>> =
                createService(FeedbackApi::class.java).submitFeedback(content, null, null, null, rate, from)
        }, object : ResultCallback<String> {
            // This callback's from parameter shadows the feedback source of the outer function.
            override fun onSuccess(from: DataFrom?, result: String?) = FMLog.infoWithTag("FeedbackViewModel", "sent: $result")

            override fun onError(from: DataFrom?, error: HttpErrorRsp?) = FMLog.infoWithTag("FeedbackViewModel", "failed: $error")
        })
    }
}
