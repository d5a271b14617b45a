package app.http.call;

/**
 * Nothing is read from or written to the cache unless cacheKey is non-empty; cacheDuration is
 * compared in seconds.
 */
public class RequestOptions {
    // 响应体是否为 HttpResponse 包装
    public boolean responseWrapped = true;
    // 默认缓存的秒数
    public int cacheDuration = 0;
    // 最大重试次数
    public int maxRetry = 0;
    // 缓存的唯一key（不设置则不缓存）
    public String cacheKey;
    // 为 true 时 HttpMaster 用 createAltCall() 建请求
    public boolean useAltCall = false;
}
