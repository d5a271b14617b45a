package app.http.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

/**
 * Callers may get onSuccess twice per request, once with DataFrom.Cache and once with
 * DataFrom.Net; from tells them apart.
 */
public interface ResultCallback<T> {
    void onSuccess(DataFrom from, T result);

    void onError(DataFrom from, HttpErrorRsp error);
}
