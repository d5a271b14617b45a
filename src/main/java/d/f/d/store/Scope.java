/*
 * Groups an owner key, a tagged value and a ValueStore of named entries, with an atomic counter
 * and a persistent flag fixed at construction. The get, put and merge calls all delegate to the
 * current store, which starts empty and is a public, replaceable field.
 */
package d.f.d.store;

import base.util.core.scope.util.FlagUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class Scope {
    public ValueStore store;
    public final WeakKey owner;
    public final TaggedValue value;
    public final AtomicInteger refCount;
    public final boolean persistent;

    public Scope(WeakKey owner, TaggedValue value, boolean persistent) {
        this.store = new ValueStore();
        this.owner = owner;
        this.value = value;
        this.refCount = new AtomicInteger(0);
        this.persistent = persistent;
    }

    public TaggedValue getValue() {
        return value;
    }

    public ValueStore getStore() {
        return store;
    }

    public WeakKey getOwner() {
        return owner;
    }


    public <T> T get(String key) {
        return this.store.get(key);
    }

    /**
     * Reads refCount at call time, so concurrent updates can change the answer between calls.
     */
    public boolean isActive() {
        return FlagUtils.hasFlag(this.refCount.get(), 1);
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void put(String key, Object value) {
        this.store.put(key, value);
    }

    public void merge(ValueStore store) {
        this.store.merge(store);
    }
}
