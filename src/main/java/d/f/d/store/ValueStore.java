/*
 * Collects values in an ordered list and a name map, plus flag bits that can be merged.
 */
package d.f.d.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueStore {

    public List<Object> items = new ArrayList<>();
    public Map<String, Object> map = new HashMap<>();

    public int flags = 0;

    public void add(Object item) {
        this.items.add(item);
    }

    public <T> T get(String key) {
        try {
            return (T) map.get(key);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Items from other are appended with duplicates kept, its map entries overwrite same-named
     * ones, and flags are OR-ed.
     */
    public void merge(ValueStore other) {
        this.items.addAll(other.items);
        this.map.putAll(other.map);
        this.flags |= other.flags;
    }

    /**
     * A value joins items only when the name had no non-null mapping before: put("a", x) then
     * put("a", y) leaves a=y in the map but items [x].
     */
    public void put(String name, Object value) {
        Object v = this.map.put(name, value);
        if (v == null) {
            this.add(value);
        }
    }

}
