/*
 * Tells whether data came from the network or the cache, with one test per source.
 */
package cn.com.dranelix.network;

public enum DataFrom {
    /**
     * 来自网络
     */
    Net,

    /**
     * 来自缓存
     */
    Cache;

    public boolean isCache() {
        return this == Cache;
    }

    public boolean isNet() {
        return this == Net;
    }
}
