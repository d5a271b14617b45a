/*
 * Generic server envelope: status code, typed payload, paging info, message and a timestamp
 * defaulting to 0.
 */
package cn.com.dranelix.network.respon;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HttpResponse<T> implements Serializable {

    public int code;
    public T data;
    public PageInfo page;
    public String msg;
    public long timestamp=0;
}
