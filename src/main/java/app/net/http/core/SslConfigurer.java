package app.net.http.core;

import okhttp3.OkHttpClient;

/** TLS set-up of HttpMaster's client: the platform's trust stays, with no pinning. */
public final class SslConfigurer {
    public static void install(OkHttpClient.Builder builder) {
    }
}
