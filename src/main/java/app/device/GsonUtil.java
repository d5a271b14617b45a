/*
 * Wraps one shared Gson instance for converting objects to and from JSON. Each method surfaces
 * errors differently: toJson rethrows in the foreground, fromJsonList returns whatever it could
 * convert, and fromJson logs the error and returns null.
 */
package app.device;

import com.dorrolia.baseutil.log.FMLog;

import d.f.d.app.AppState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GsonUtil {
    public static final GsonUtil INSTANCE = new GsonUtil();

    public static Gson gson = new Gson();

    public final String toJson(Object obj) {
        String json = null;
        try {
            json = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();

            // When AppState reports the app in the foreground, the exception propagates to the
            // caller; otherwise the failure is swallowed and null is returned.
            if (AppState.instance.isInForeground()) {
                throw e;
            }
        }
        return json;
    }

    public final <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> objList = new ArrayList<T>();
        if(json != null && !StringsKt.isBlank(json)){
            try {
                JsonElement root = new JsonParser().parse(json);
                // anything other than a JSON array yields an empty list
                if (root.isJsonArray()) {
                    Iterator<JsonElement> elements = root.getAsJsonArray().iterator();
                    while(elements.hasNext()){
                        // If converting an element throws, the loop stops and the elements already
                        // added stay in the returned list, so a bad third element yields a list of
                        // two.
                        objList.add(gson.fromJson(elements.next(), clazz));
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return objList;
    }

    public final <T> T fromJson(String json, Class<T> cls) {
        T obj = null;
        if (json == null) {
            return null;
        } else {
            try {
                obj = gson.fromJson(json, cls);
            } catch (Exception e) {
                FMLog.INSTANCE.error("GsonUtil", e.toString(), e);
            }
        }

        return obj;
    }
}
