package app.net.http.core;

import okhttp3.OkHttpClient;

/** TLS set-up of HttpMaster's client. No custom trust or pinning is known, so the platform's stays. */
public final class SslConfigurer {
    public static void install(OkHttpClient.Builder builder) {
    }
}
