package app.http.call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;

/**
 * The request base HttpMaster runs. T is the envelope's data type, taken from the subclass's type
 * argument.
 */
public abstract class ApiRequest<T> {
    public final RequestOptions options = new RequestOptions();

    public abstract Call<HttpResponse<T>> createCall();

    /** The call HttpMaster builds when options.useAltCall is set: the usual one unless overridden. */
    public Call<HttpResponse<T>> createAltCall() {
        return createCall();
    }

    /** Sets options; runs through prepare before HttpMaster builds the call. */
    public void setupOptions() {
    }

    public void prepare() {
        setupOptions();
    }

    /** Runs on the worker at the start of every attempt. */
    public void onStart() {
    }

    public <S> S createService(Class<S> service) {
        return HttpMaster.INSTANCE.createApi(service);
    }

    /** The type cached data is parsed into. */
    public Type getResponseType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
