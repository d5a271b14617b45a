/*
 * Enumerates four ways a request may choose between cached data and the network.
 */
package cn.com.dranelix.network;

public enum CachePolicy {
    /**
     * 1.仅仅从缓存中读取缓存数据
     */
    ONLY_CACHE,

    /**
     * 2.仅仅从网络中读取数据
     */
    ONLY_NET,

    /**
     * 3.先使用缓存，再使用网络请求
     */
    CACHE_NET,

    /**
     * 4.优先使用缓存
     */
    CACHE_PRIORITY

}
