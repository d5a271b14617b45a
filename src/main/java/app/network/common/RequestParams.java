package app.network.common;

import com.dorrolia.tordara.lite.R;

import d.f.d.app.AppState;

public final class RequestParams {
    public static final RequestParams instance = new RequestParams();

    /** The app server's base URL, ending in "/": the string resource server_base_url. */
    public String resolveBaseUrl() {
        return AppState.instance.getContext().getString(R.string.server_base_url);
    }
}
