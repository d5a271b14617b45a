package app.http.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpResponse;

/**
 * deliverSuccess calls onResponseData with the whole envelope (code, msg, page), and onSuccess is
 * ignored, including raw bodies.
 */
public abstract class ResponseCallback<T> implements ResultCallback<T> {

    public abstract void onResponseData(DataFrom from, HttpResponse<T> rsp, T data);

    @Override
    public void onSuccess(DataFrom from, T result) {
        // ignore
    }

}
