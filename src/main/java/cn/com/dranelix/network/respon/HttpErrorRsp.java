/*
 * Error model for HTTP failures: a code, a message and optional data. createByResponse parses a
 * server error body shaped like the example below; the other factories build fixed errors from
 * ErrorCode constants and string resources, and getErrorMsg picks a display text with a fallback.
 */
package cn.com.dranelix.network.respon;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.http.call.ErrorCode;

import cn.com.dranelix.network.R;

import com.dorrolia.baseutil.log.FMLog;

import app.device.ResourceUtil;

import java.io.IOException;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class HttpErrorRsp {
    public int code; // 错误码
    public String message; // 错误信息
    public Object data = null;
    /**
     * Leaves data as an empty string rather than the field's null default.
     */
    public HttpErrorRsp(int code, String message) {
        this(code, message, "");
    }

    /**
     * Used by the factories, which fill code and message afterwards; data stays null.
     */
    public HttpErrorRsp() {
    }

    public HttpErrorRsp(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
    /**
     * {"text":{"code":2528,"msg":"\u53cd\u9988\u5185\u5bb9\u4e0d\u7b26\u5408\u89c4\u8303\uff01"},"timestamp":1679368268}
     */
    public static HttpErrorRsp createByResponse(Response<HttpResponse> response) {
        // Returns null when the error body is null or its text is not JSON with text.code and
        // text.msg. Callers must handle null.
        try {
            if (response.errorBody() != null) {
                // The body can be read only once, so its text is kept for both logging and
                // parsing.
                String errorStr = response.errorBody().string();
                FMLog.INSTANCE.info("error: " + errorStr);
                JSONObject errorResponse = new JSONObject(errorStr);
                JSONObject textObj = errorResponse.getJSONObject("text");
                HttpErrorRsp errorRsp = new HttpErrorRsp();
                // For the example body this yields code 2528 and the msg text; a missing text
                // object or key throws JSONException.
                errorRsp.code = textObj.getInt("code");
                errorRsp.message = textObj.getString("msg");
                return errorRsp;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static HttpErrorRsp createServiceError() {
        HttpErrorRsp errorRsp = new HttpErrorRsp();
        errorRsp.code = ErrorCode.ERROR_SERVICE;
        errorRsp.message = ResourceUtil.getString(R.string.str_error_service);
        return errorRsp;
    }
    /**
     * Shares ERROR_SERVICE with createServiceError, so the two differ only in message text.
     */
    public static HttpErrorRsp createNullNetworkError() {
        HttpErrorRsp errorRsp = new HttpErrorRsp();
        errorRsp.code = ErrorCode.ERROR_SERVICE;
        errorRsp.message = ResourceUtil.getString(R.string.str_error_network_invalid);
        return errorRsp;
    }
    // 创建未知错误
    public static HttpErrorRsp createUnknownError() {
        HttpErrorRsp errorRsp = new HttpErrorRsp();
        errorRsp.code = ErrorCode.ERROR_UNKNOWN;
        errorRsp.message = ResourceUtil.getString(R.string.str_error_unknown);
        return errorRsp;
    }

    /**
     * A null error, or one whose message is null or empty, returns defaultMsg; otherwise the
     * error's own message wins.
     */
    public static String getErrorMsg(HttpErrorRsp error, String defaultMsg) {
        if (error != null && !TextUtils.isEmpty(error.message)) {
            return error.message;
        } else {
            return defaultMsg;
        }
    }

    @Override
    public String toString() {
        return "HttpErrorRsp{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
