package app.http.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.PageInfo;

/**
 * deliverSuccess calls onPageData instead of onSuccess, so onSuccess is a no-op here, including
 * for raw bodies from deliverRaw.
 */
public abstract class PagedCallback<T> implements ResultCallback<T> {

    public abstract void onPageData(DataFrom from, T data, PageInfo page);

    @Override
    public void onSuccess(DataFrom from, T result) {
        // ignore
    }

}
