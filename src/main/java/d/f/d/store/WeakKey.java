/*
 * Identifies an object without keeping it alive. The class and hash code are captured at
 * construction, so hashCode stays stable after collection, while equals needs the same class and a
 * still-live referent equal to the other's.
 */
package d.f.d.store;

import java.lang.ref.WeakReference;

public class WeakKey {
    public final WeakReference<Object> ref;
    public final Class<?> type;
    public final int hash;

    public WeakKey(Object obj) {
        this.ref = new WeakReference<>(obj);
        this.type = obj.getClass();
        this.hash = obj.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WeakKey)) {
            return false;
        }
        WeakKey other = (WeakKey) obj;
        Object thisV = this.ref.get();
        Object otherV = other.ref.get();
        boolean ok = other.type == this.type && thisV != null && thisV.equals(otherV);
        return ok;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
