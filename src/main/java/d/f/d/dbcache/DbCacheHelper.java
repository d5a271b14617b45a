/*
 * Stores objects in CommonDBCache as JSON strings keyed by resource ids, serializing with GsonUtil
 * on put and parsing into the requested class on get.
 */
package d.f.d.dbcache;

import com.dorrolia.baseutil.db.CommonDBCache;

import app.device.GsonUtil;

public final class DbCacheHelper {
    public static final DbCacheHelper instance = new DbCacheHelper();

    public final void remove(int resId) {
        CommonDBCache.INSTANCE.put(resId, null);
    }

    public final <T> T get(int resId, Class<T> cls) {
        // A missing key yields the null default, which is passed on to fromJson.
        String json = CommonDBCache.INSTANCE.getString(resId, null);
        return GsonUtil.INSTANCE.fromJson(json, cls);
    }

    public final void put(int resId, Object value) {
        CommonDBCache.INSTANCE.put(resId, GsonUtil.INSTANCE.toJson(value));
    }
}
