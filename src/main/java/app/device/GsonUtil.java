package app.device;

import com.dorrolia.baseutil.log.FMLog;

import d.f.d.app.AppState;
import d.g.d.d_2;
import d.g.d.i_2;
import d.g.d.l;

import e.s.q;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GsonUtil {
    public static final GsonUtil INSTANCE = new GsonUtil();

    public static d_2 gson = new d_2();

    /**
     * A failure prints its stack trace. In the foreground the exception is rethrown; in the
     * background null is returned.
     */
    public final String toJson(Object obj) {
        String json = null;
        try {
            json = gson.t(obj);
        } catch (Exception e) {
            e.printStackTrace();

            if (AppState.instance.isInForeground()) {
                throw e;
            }
        }
        return json;
    }

    /**
     * Never returns null: null input or a read failure gives an empty list. If a failure happens
     * partway through the loop, the elements already added are kept.
     */
    public final <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> objList = new ArrayList<T>();
        if(json != null && !q.m(json)){
            l parser;
            try {
                i_2 root;
                Iterable<i_2> array;
                Iterator<i_2> elements;
                i_2 element;
                parser = new l();
                root = parser.c(json);
                // anything other than a JSON array yields an empty list
                if (root.g()) {
                    array = root.c();
                    elements = array.iterator();
                    while(elements.hasNext()){
                        element = elements.next();
                        objList.add(gson.g(element, clazz));
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return objList;
    }

    /**
     * Returns null for null input or when reading fails. Failures are logged, not thrown.
     */
    public final <T> T fromJson(String json, Class<T> cls) {
        T obj = null;
        if (json == null) {
            return null;
        } else {
            try {
                obj = gson.k(json, cls);
            } catch (Exception e) {
                FMLog.instance.logException("GsonUtil", e);
            }
        }

        return obj;
    }
}
