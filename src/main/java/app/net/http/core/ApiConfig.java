/*
 * A Builder fills one ApiConfig field by field and build() returns that same instance, so unset
 * timeouts stay 0 and an unset baseUrl stays null.
 */
package app.net.http.core;

/**
 * HttpMaster's settings: the base URL and the timeouts in seconds.
 */
public final class ApiConfig {
    public String baseUrl;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public static final class Builder {
        private final ApiConfig config = new ApiConfig();

        public Builder baseUrl(String url) {
            config.baseUrl = url;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            config.connectTimeout = seconds;
            return this;
        }

        public Builder readTimeout(int seconds) {
            config.readTimeout = seconds;
            return this;
        }

        public Builder writeTimeout(int seconds) {
            config.writeTimeout = seconds;
            return this;
        }

        /**
         * Returns the builder's own object, not a copy, so later setter calls on the builder still
         * change it.
         */
        public ApiConfig build() {
            return config;
        }
    }
}
