package cn.com.dranelix.network;

import app.net.http.core.ApiConfig;
import app.net.http.core.SslConfigurer;
import app.http.call.ApiRequest;
import app.http.call.ProtocolCall;
import app.http.callback.ResultCallback;

import com.dorrolia.baseutil.log.FMLog;

import g.b0;
import g.k_2;
import g.v;
import g.y;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import k.q;

/**
 * 管理类
 */
public enum HttpMaster {
    /**
     * Single process-wide instance. init must run before request, createApi or getBaseUrl, since
     * those read fields that only init sets.
     */
    INSTANCE;

    private ApiConfig mConfigure;
    private q mRetrofit;
    private v mInterceptor;
    private y mOkHttpClient;
    /**
     * Live calls keyed by task id. An entry is removed when its call completes or is cancelled.
     */
    private Map<Long, ProtocolCall> mCallMap;
    /**
     * Ids start at 0 and rise by one for each request.
     */
    private volatile long mTaskIdIndex = 0;


    private HttpMaster() {
        mCallMap = new ConcurrentHashMap<>();
    }

    /**
     * Called back by the call when it finishes. An id already removed by cancel is ignored.
     */
    private void onCallComplete(long taskId, ProtocolCall call) {
        FMLog.Companion.info("execute complete");
        if (mCallMap.containsKey(taskId)) {
            mCallMap.remove(taskId);
        }
    }

    public final String getBaseUrl() {
        // Fails fast with a message when init has not stored a config yet.
        Objects.requireNonNull(mConfigure, "请初始化相关配置信息");
        return mConfigure.baseUrl;
    }

    public final long nextTaskId() {
        return mTaskIdIndex++;
    }

    /**
     * 取消某个网络任务
     */
    public void cancel(long taskId) {
        // Unknown or already finished ids are ignored, so cancelling twice does nothing more.
        if (mCallMap.containsKey(taskId)) {
            mCallMap.get(taskId).cancel();
            mCallMap.remove(taskId);
        }
    }

    public <T> T createApi(Class<T> clazz) {
        return mRetrofit.b(clazz);
    }

    /**
     * 提供OkHttpClient实际使用的client
     */
    public y getHttpClient() {
        return mOkHttpClient;
    }

    /**
     * The wrapper below reads mInterceptor on every call. A later init therefore also changes what
     * older clients run.
     */
    public void init(v interceptor, ApiConfig configure) {
        mInterceptor = interceptor;
        mConfigure = configure;
        q.b_2 mBuilder = new q.b_2();
        // Reads the config stored just above, so mConfigure must be assigned first.
        mBuilder.b(getBaseUrl());
        mBuilder.a(k.v.a.a.f());

        y.a clientBuilder = new y.a();
        clientBuilder.a(new v() {
            @Override
            public b0 a(v.a chain) throws IOException {
                // With a null interceptor the chain proceeds without one.
                if (mInterceptor != null) {
                    return mInterceptor.a(chain);
                }
                return chain.a(chain.S());
            }
        });
        SslConfigurer.install(clientBuilder);
        // All three timeouts in the config are read as seconds.
        clientBuilder.c(configure.connectTimeout, TimeUnit.SECONDS);
        clientBuilder.K(configure.readTimeout, TimeUnit.SECONDS);
        clientBuilder.I(configure.writeTimeout, TimeUnit.SECONDS);
        clientBuilder.J(true);

        clientBuilder.d(Arrays.asList(k_2.d, k_2.e_4, k_2.f));
        mOkHttpClient = clientBuilder.b();
        // The API builder receives the finished client, so every client setting has to be applied
        // before this line.
        mBuilder.f(mOkHttpClient);
        mRetrofit = mBuilder.d();
    }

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
        // prepare runs before the call object is built from the request.
        request.prepare();
        long taskId = nextTaskId();
        k.b_2 okRequest;
        if (request.options.useAltCall) {
            okRequest = request.createAltCall();
        } else {
            okRequest = request.createCall();
        }
        // The call removes itself from mCallMap through this callback. Its retries are bounded by
        // mConfigure.retryCount.
        ProtocolCall call = new ProtocolCall(taskId, okRequest, request, cachePolicy, callback, (id, completedCall) -> onCallComplete(id, completedCall), mConfigure.retryCount);
        // Registered before execute, so a completion or cancel right after start finds the entry.
        mCallMap.put(taskId, call);
        call.execute();
        // The returned id is the handle cancel expects.
        return taskId;
    }
}
