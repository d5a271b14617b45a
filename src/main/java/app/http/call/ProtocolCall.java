package app.http.call;

import android.text.TextUtils;

import app.common.net.http.LogoutListener;
import app.http.callback.PagedCallback;
import app.http.callback.ResponseCallback;
import app.http.callback.ResultCallback;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.R;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;
import cn.com.dranelix.network.respon.PageInfo;

import app.device.ResourceUtil;
import d.f.d.app.AppState;
import com.common.base.network.NetworkUtil;
import app.device.task.ThreadUtil;
import app.device.task.queue.PriorityTask;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One request's state. Retries reuse this object with a cloned call, so retryCount accumulates
 * across runs and onFinished fires once per run, retries included.
 */
public class ProtocolCall {

    public long requestId;
    public Call call;
    public ApiRequest request;
    public CachePolicy cachePolicy;
    public int retryCount = 0;
    public ResultCallback callback;
    public CompletionListener completionListener;
    public LogoutListener logoutListener;
    public Gson jsonParser = new Gson();

    public interface CompletionListener {
        void onFinished(long requestId, ProtocolCall call);
    }

    public ProtocolCall(long requestId, Call call, ApiRequest request,
            CachePolicy cachePolicy, ResultCallback callback, CompletionListener completionListener,
            LogoutListener logoutListener) {
        this.requestId = requestId;
        this.call = call;
        this.request = request;
        this.cachePolicy = cachePolicy;
        this.callback = callback;
        this.completionListener = completionListener;
        this.logoutListener = logoutListener;
    }

    public void cancel() {
        if (this.call != null) {
            this.call.cancel();
        }
    }

    public final boolean isNetworkAvailable() {
        return NetworkUtil.isConnected(AppState.instance.getContext());
    }

    /**
     * Returns true only when a retry was scheduled. HTTP 5xx is never retried; anything else,
     * including a null response, gets at least one retry. With maxRetry 0 that is 1 retry; with
     * maxRetry 3 it is up to 4 attempts in total.
     */
    public final boolean retryOnFailure(final Response rsp, String logTag) {
        if (rsp != null && rsp.code() >= 500) {
            FMLog.INSTANCE.infoWithTag("ProtocolCall", logTag + " request failed but rsp code="+rsp.code());
            return false;
        } else {
            // retry
            int retries = Math.max(1, this.request.options.maxRetry);
            if (this.retryCount < retries) {
                this.retryCount++;
                // A Retrofit Call can be executed only once, so each retry needs a fresh clone.
                this.call = this.call.clone();
                // forceNet makes the retry skip the cache, so cached data is not delivered a
                // second time.
                schedule(1000, true);
                FMLog.INSTANCE.infoWithTag("ProtocolCall", logTag + " request failed and retry");
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * code, msg and data must be present or the method returns null; page is optional. A JSON null
     * data parses to a null data field, which loadFromCache treats as a miss.
     */
    public final HttpResponse parseResponse(String cacheStr,
            ApiRequest apiRequest, Gson jsonParser) {
        try {
            JSONObject jo = new JSONObject(cacheStr);
            String dataStr = jo.get("data").toString();
            if (TextUtils.isEmpty(dataStr)) {
                return null;
            }

            int code = jo.getInt("code");
            String msg = jo.getString("msg");
            JSONObject pageJo = jo.optJSONObject("page");
            HttpResponse rsp = new HttpResponse();
            rsp.code = code;
            rsp.msg = msg;
            if (pageJo != null) {
                rsp.page = jsonParser.fromJson(pageJo.toString(), PageInfo.class);
            }
            rsp.data = jsonParser.fromJson(dataStr, apiRequest.getResponseType());
            return rsp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void execute() {
        this.schedule(0, false);
    }

    /**
     * Every run, retries included, calls request.onStart first. forceNet overrides the cache
     * policy with ONLY_NET.
     */
    public void schedule(long delayMs, boolean forceNet) {
        Runnable runnable = () -> {
            request.onStart();
            CachePolicy mode = cachePolicy;
            if (forceNet == true) {
                mode = CachePolicy.ONLY_NET;
            }
            try {
                switch (mode) {
                    case CACHE_NET:
                        CacheStatus status = loadFromCache(request, callback);
                        if (status.hit && status.cacheUpdateTime > 0) {
                            // Both values are in seconds. Example: written
                            // at 1000, now 1030, cacheDuration 60, so 30 <= 60 and the network is
                            // skipped. With the default cacheDuration 0, only a hit from the same
                            // second skips it. An updateTime of 0 always goes to the network.
                            int now = (int) (System.currentTimeMillis() / 1000L);
                            int ageSeconds = now - status.cacheUpdateTime;
                            // 缓存未过期则不请求网络
                            if (ageSeconds <= request.options.cacheDuration) {
                                break;
                            }
                        }
                        loadFromNet(request, callback);
                        break;
                    case CACHE_PRIORITY:
                        // CACHE_PRIORITY has no freshness check: any hit, however old, prevents
                        // the network call.
                        CacheStatus hit = loadFromCache(request, callback);
                        if (hit.hit == false) {
                            loadFromNet(request, callback);
                        }
                        break;
                    case ONLY_CACHE:
                        loadFromCache(request, callback);
                        break;
                    default:
                        loadFromNet(request, callback);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // notify completion
                if (this.completionListener != null) {
                    this.completionListener.onFinished(requestId, this);
                }
            }
        };
        if (delayMs == 0) {
            ThreadUtil.postRunnable(runnable);
        } else {
            ThreadUtil.postDelayed(runnable, delayMs);
        }
    }

    public final void deliverError(DataFrom from, ApiRequest request, HttpErrorRsp error,
            ResultCallback callback) {
        ThreadUtil.submitTask(new PriorityTask("HttpMaster[errorCallbackInUi]", NGRunnableEnum.UI) {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(from, error);
                }
            }
        });
    }

    public final String cacheKey(ApiRequest request) {
        if (request == null || TextUtils.isEmpty(request.options.cacheKey)) {
            return null;
        }
        // Prefixing the class name keeps two request types with the same cacheKey apart, e.g.
        // "a.UserReq" + "42".
        String cacheKey = request.getClass().getName() + request.options.cacheKey;
        return cacheKey;
    }

    public class CacheStatus {
        public boolean hit = false;
        public int cacheUpdateTime = 0;
    }

    public final CacheStatus loadFromCache(ApiRequest request, ResultCallback callback) {
        CacheStatus result = new CacheStatus();
        String cacheKey = cacheKey(request);
        // A missing key counts as a miss, so CACHE_NET and CACHE_PRIORITY go to the network.
        if (TextUtils.isEmpty(cacheKey)) {
            return result;
        }
        try {
            CommonDBCache cache = CommonDBCache.INSTANCE;
            String json = cache.getString(cacheKey);
            int updateTime = cache.getCacheUpdateTime(cacheKey);
            if (TextUtils.isEmpty(json) == false) {
                HttpResponse rsp = parseResponse(json, request, jsonParser);
                // A stored entry that fails to parse is a miss, not an error, and no callback
                // fires for it.
                if (rsp != null && rsp.data != null) {
                    deliverSuccess(DataFrom.Cache, request, rsp, callback);
                    result.hit = true;
                    result.cacheUpdateTime = updateTime;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void loadFromNet(ApiRequest request, ResultCallback callback) {
        String logTag = "ProtocolCall";
        String apiName = request.getClass().getSimpleName();
        FMLog.INSTANCE.debugWithTag(logTag, "getFromNet " + apiName);
        try {
            // check network
            if (isNetworkAvailable() == false) {
                deliverError(DataFrom.Net, request, HttpErrorRsp.createNullNetworkError(), callback);
                return;
            }

            // network request and response
            Response rsp = null;
            try {
                // This is a synchronous execute on the ThreadUtil worker. A thrown exception
                // leaves rsp null, which leads to a retry.
                rsp = this.call.execute();
            } catch (Exception e) {
                FMLog.INSTANCE.error(logTag, apiName + " getFromNet execute exception", e);
            }
            // A cancelled call gets no callback at all, neither success nor error.
            if (this.call.isCanceled()) {
                // canceled
                return;
            }
            if (rsp == null) {
                // error
                if (retryOnFailure(rsp, apiName) == false) {
                    deliverError(DataFrom.Net, request, HttpErrorRsp.createUnknownError(), callback);
                }
                return;
            }
            if (rsp.isSuccessful() == false) {
                // Since only 5xx is excluded, a 401 is retried before the error and logout below
                // happen.
                if (retryOnFailure(rsp, apiName) == true) {
                    return;
                }
                HttpErrorRsp error = HttpErrorRsp.createByResponse(rsp);
                // An error body that cannot be parsed is still reported, as ERROR_PARSE.
                if (error == null) {
                    error = new HttpErrorRsp(ErrorCode.ERROR_PARSE, this.parseErrorMessage());
                }
                deliverError(DataFrom.Net, request, error, callback);
                if (rsp.code() == ErrorCode.CODE_UNAUTHORIZED && this.logoutListener != null) {
                    this.logoutListener.onLogout();
                }
                return;
            }
            // This flag decides whether the body is an HttpResponse envelope. A body of another
            // type fails the cast, is only logged by the outer catch, and the callback gets
            // nothing.
            if (request.options.responseWrapped) {
                HttpResponse successRsp = (HttpResponse) rsp.body();
                if (successRsp == null) {
                    deliverError(DataFrom.Net, request, HttpErrorRsp.createServiceError(), callback);
                } else if (successRsp.code != 200) {
                    String msg = successRsp.msg;
                    if (TextUtils.isEmpty(msg)) {
                        msg = this.bizErrorMessage();
                    }
                    FMLog.INSTANCE.debugWithTag(logTag, "getFromNetError " + "code=" + successRsp.code
                            + "; msg=" + successRsp.msg + "; data=" + successRsp.data);
                    deliverError(DataFrom.Net, request,
                            new HttpErrorRsp(successRsp.code, msg, successRsp.data), callback);
                    if (successRsp.code == ErrorCode.CODE_UNAUTHORIZED
                            && this.logoutListener != null) {
                        this.logoutListener.onLogout();
                    }
                } else {
                    String jsonrsp = jsonParser.toJson(successRsp);
                    FMLog.INSTANCE.debugWithTag(logTag,
                            request.getClass().getSimpleName() + ": " + jsonrsp);
                    // Only code-200 envelopes are cached, before delivery, so the cache never
                    // holds error responses.
                    saveToCache(request, request.options, successRsp);
                    deliverSuccess(DataFrom.Net, request, successRsp, callback);
                }
            } else {
                // 非 HttpResponse 包装，直接回调原始数据
                deliverRaw(DataFrom.Net, request, rsp.body(), callback);
            }
        } catch (Exception e) {
            // An exception reaching this catch is only logged; the callback gets nothing.
            FMLog.INSTANCE.error(logTag, apiName + " getFromNet outer Exception ", e);
        }
    }

    public final String bizErrorMessage() {
        return ResourceUtil.getString(R.string.str_error_parser_biz_data);
    }

    public final String parseErrorMessage() {
        return ResourceUtil.getString(R.string.str_error_parser_data);
    }

    /**
     * parseResponse reads back the code, msg, data and page keys, so the serialized form must
     * carry them.
     */
    public final void saveToCache(ApiRequest request, RequestOptions options, HttpResponse response) {
        if (TextUtils.isEmpty(options.cacheKey) || response == null) {
            return;
        }
        String json = jsonParser.toJson(response);
        CommonDBCache.INSTANCE.put(cacheKey(request), json);
    }

    public final void deliverSuccess(DataFrom from, ApiRequest request, HttpResponse response,
            ResultCallback callback) {
        if (callback == null) {
            return;
        }
        ThreadUtil.submitTask(
                new PriorityTask("HttpMaster[successCallbackInUI]", NGRunnableEnum.NETWORK) {
                    @Override
                    public void run() {
                        // PagedCallback is checked first. Both callback base classes route away
                        // from onSuccess.
                        if (callback instanceof PagedCallback) {
                            ((PagedCallback) callback).onPageData(from, response.data, response.page);
                        } else if (callback instanceof ResponseCallback) {
                            ((ResponseCallback) callback).onResponseData(from, response, response.data);
                        } else {
                            callback.onSuccess(from, response.data);
                        }
                    }
                });
    }

    public final void deliverRaw(DataFrom from, ApiRequest request, Object raw, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        ThreadUtil.submitTask(
                new PriorityTask("HttpMaster[successCallbackInUI]", NGRunnableEnum.NETWORK) {
                    @Override
                    public void run() {
                        callback.onSuccess(from, raw);
                    }
                });
    }

}
