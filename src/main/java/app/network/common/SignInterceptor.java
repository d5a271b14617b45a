package app.network.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The interceptor HttpMaster runs: it passes each request on as it is. */
public final class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
