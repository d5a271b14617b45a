/*
 * Pairs a value with an integer tag; equality and hashing use the value only, so two instances
 * with different tags count as the same key in hash-based collections.
 */
package d.f.d.store;

import base.util.core.scope.util.FlagUtils;

public class TaggedValue {
    public final Object value;
    public final int tag;

    public TaggedValue(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException at the caller's
     * assignment, not here.
     */
    public <T> T getValue() {
        return (T) value;
    }

    public boolean hasFlag() {
        return FlagUtils.hasFlag(tag, 1);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (TaggedValue.class == obj.getClass()) {
            TaggedValue other = (TaggedValue) obj;

            return this.getValue().equals(other.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the value alone, as equals compares the values only.
        return java.util.Objects.hashCode(value);
    }


    @Override
    public String toString() {
        return TaggedValue.class.toString() + "-" + tag + "-" + value;
    }
}
