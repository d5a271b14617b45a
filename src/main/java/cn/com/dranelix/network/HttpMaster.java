/*
 * Single shared entry point for HTTP calls: init builds one OkHttpClient and a Gson-backed
 * Retrofit from an ApiConfig, and must run before createApi or getBaseUrl, while getHttpClient
 * returns null until then. request prepares an ApiRequest, makes its Retrofit call, wraps it in a
 * ProtocolCall under a new task id, records it in mCallMap and starts it. Entries leave the map
 * when onCallComplete runs for their id or when cancel removes them.
 */
package cn.com.dranelix.network;

import app.net.http.core.ApiConfig;
import app.net.http.core.SslConfigurer;
import app.http.call.ApiRequest;
import app.account.AccountModel;
import app.http.call.ProtocolCall;
import app.http.callback.ResultCallback;

import com.dorrolia.baseutil.log.FMLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理类
 */
public enum HttpMaster {
    INSTANCE;

    private ApiConfig mConfigure;
    private Retrofit mRetrofit;
    private Interceptor mInterceptor;
    private OkHttpClient mOkHttpClient;
    /**
     * Calls still tracked, keyed by task id; a concurrent map so request, cancel and completion
     * can touch it from different threads without extra locking.
     */
    private Map<Long, ProtocolCall> mCallMap;
    /**
     * Next id to hand out; ids start at 0 and rise by one per request.
     */
    private volatile long mTaskIdIndex = 0;


    private HttpMaster() {
        mCallMap = new ConcurrentHashMap<>();
    }

    /**
     * Completion callback given to each ProtocolCall; only the id selects the entry, the call
     * argument is not used.
     */
    private void onCallComplete(long taskId, ProtocolCall call) {
        FMLog.INSTANCE.info("execute complete");
        if (mCallMap.containsKey(taskId)) {
            mCallMap.remove(taskId);
        }
    }

    public final String getBaseUrl() {
        // Throws NullPointerException with this message if init has not set a config yet.
        Objects.requireNonNull(mConfigure, "请初始化相关配置信息");
        return mConfigure.baseUrl;
    }

    /**
     * Synchronized because ++ on a volatile is not atomic, so without the lock two threads could
     * get the same id; the first call returns 0, the next 1.
     */
    public final synchronized long nextTaskId() {
        return mTaskIdIndex++;
    }

    /**
     * 取消某个网络任务
     */
    public void cancel(long taskId) {
        // Removing first means a later completion finds nothing to drop; an unknown or finished id
        // does nothing.
        ProtocolCall call = mCallMap.remove(taskId);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Throws NullPointerException before init, since mRetrofit is set only there.
     */
    public <T> T createApi(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }

    /**
     * 提供OkHttpClient实际使用的client
     */
    public OkHttpClient getHttpClient() {
        return mOkHttpClient;
    }

    /**
     * A null configure fails in getBaseUrl before anything is built; calling again replaces the
     * client and Retrofit.
     */
    public void init(Interceptor interceptor, ApiConfig configure) {
        mInterceptor = interceptor;
        mConfigure = configure;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(getBaseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Reads the field on every request, so with no interceptor set the request passes
                // on unchanged.
                if (mInterceptor != null) {
                    return mInterceptor.intercept(chain);
                }
                return chain.proceed(chain.request());
            }
        });
        SslConfigurer.install(clientBuilder);
        // Timeouts from the config are taken as seconds.
        clientBuilder.connectTimeout(configure.connectTimeout, TimeUnit.SECONDS);
        clientBuilder.readTimeout(configure.readTimeout, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(configure.writeTimeout, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);

        // Allows modern TLS, compatible TLS and plain unencrypted HTTP connections.
        clientBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        mOkHttpClient = clientBuilder.build();
        retrofitBuilder.client(mOkHttpClient);
        mRetrofit = retrofitBuilder.build();
    }

    /**
     * Shortcut that always uses ONLY_NET.
     */
    public long request(ApiRequest apiRequest, ResultCallback callback) {
        return request(apiRequest, CachePolicy.ONLY_NET, callback);
    }

    /**
     * 执行网络请求，返回任务Id
     */
    public long request(ApiRequest request,
                        CachePolicy cachePolicy,
                        ResultCallback callback)
    {
        request.prepare();
        long taskId = nextTaskId();
        Call apiCall;
        // useAltCall in the request options chooses which of the request's two call factories is
        // used.
        if (request.options.useAltCall) {
            apiCall = request.createAltCall();
        } else {
            apiCall = request.createCall();
        }
        // The call removes itself from mCallMap through this callback; a 401 answer logs the user
        // out, without a toast.
        ProtocolCall call = new ProtocolCall(taskId, apiCall, request, cachePolicy, callback, this::onCallComplete, () -> AccountModel.INSTANCE.logout(false));
        // The entry is added before execute so that a completion reported during execute finds and
        // removes it; in the reverse order it would stay in the map.
        mCallMap.put(taskId, call);
        call.execute();
        // The id can later be passed to cancel.
        return taskId;
    }
}
