/*
 * Immutable slot entry read by Gson, whose equals, hashCode and toString cover all five fields in
 * declaration order.
 */
package tordara.detail;

import com.google.gson.annotations.SerializedName;

public final class TordaraSlotBean {

    @SerializedName("index")
    public final int index;

    @SerializedName("free")
    public final boolean free;

    @SerializedName("hadBuy")
    public final boolean hadBuy;

    @SerializedName("price")
    public final int price;

    @SerializedName("onlyVip")
    public final boolean onlyVip;

    public TordaraSlotBean(int index, boolean free, boolean hadBuy, int price, boolean onlyVip) {
        this.index = index;
        this.free = free;
        this.hadBuy = hadBuy;
        this.price = price;
        this.onlyVip = onlyVip;
    }

    public final boolean isFree() {
        return this.free;
    }

    public final boolean isHadBuy() {
        return this.hadBuy;
    }

    /**
     * Compares the primitives with != and stops at the first field that differs, so instances that
     * match in all five fields act as the same map key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TordaraSlotBean)) {
            return false;
        }
        TordaraSlotBean other = (TordaraSlotBean) o;
        if (index != other.index) {
            return false;
        }
        if (free != other.free) {
            return false;
        }
        if (hadBuy != other.hadBuy) {
            return false;
        }
        if (price != other.price) {
            return false;
        }
        return onlyVip == other.onlyVip;
    }

    /**
     * Folds the fields as h = (h + field) * 31, with booleans counting as 1 or 0 and no multiply
     * after onlyVip. Example: index 2, free true, hadBuy false, price 100 and onlyVip true give
     * 62, then (62+1)*31 = 1953, then (1953*31 + 100)*31 = 1879933, and adding 1 gives 1879934.
     */
    @Override
    public int hashCode() {
        int result = index * 31;
        result = (result + (free ? 1 : 0)) * 31;
        result = ((result + (hadBuy ? 1 : 0)) * 31 + price) * 31;
        return result + (onlyVip ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TordaraSlotBean(index=" + index + ", free=" + free + ", hadBuy=" + hadBuy + ", price=" + price
                + ", onlyVip=" + onlyVip + ")";
    }
}
