/*
 * Describes one subscription plan. Its prices and period come from JSON keys that ProductBean also
 * reads, and it adds display strings and a Play Billing SkuDetails that setSkuDetails can attach
 * later. The main constructor null-checks the five strings. The masked constructor fills defaults,
 * including a period of 1 and "$0" price labels, before delegating. skuDetails is the only
 * non-final field, and equals and hashCode include it, so setting it changes both equality and
 * hash.
 */
package app.product.model;

import com.android.billingclient.api.SkuDetails;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPlan {
    @SerializedName("productId")
    public final int productId;
    @SerializedName("skuId")
    public final String skuId;
    /**
     * The JSON key dataCount fills subscriptionPeriod, and the masked constructor defaults it to 1
     * rather than 0.
     */
    @SerializedName("dataCount")
    public final int subscriptionPeriod;
    /**
     * The JSON key dataUnit fills this field. It is null-checked and defaults to "".
     */
    @SerializedName("dataUnit")
    public final String subscriptionPeriodUnit;
    @SerializedName("originalPrice")
    public final double originalPrice;
    /**
     * The JSON key discountPrice fills price, so price holds the discounted amount and
     * originalPrice the undiscounted one.
     */
    @SerializedName("discountPrice")
    public final double price;
    public final String formattedOriginalPrice;
    public final String formattedPrice;
    public final String formattedDiscountPercent;
    /**
     * Mutable and nullable. Because equals and hashCode read it, changing it while the plan is a
     * key in a hash-based collection leaves the plan under a stale hash.
     */
    public SkuDetails skuDetails;

    /**
     * Every String argument is null-checked, and skuDetails alone may be null.
     */
    public SubscriptionPlan(int productId, String skuId, int subscriptionPeriod, String subscriptionPeriodUnit, double originalPrice, double price, String formattedOriginalPrice, String formattedPrice, String formattedDiscountPercent, SkuDetails skuDetails) {
        // A null skuId fails with the name skuID in the message, not skuId.
        Intrinsics.checkNotNullParameter(skuId, "skuID");
        Intrinsics.checkNotNullParameter(subscriptionPeriodUnit, "subscriptionPeriodUnit");
        Intrinsics.checkNotNullParameter(formattedOriginalPrice, "formattedOriginalPrice");
        Intrinsics.checkNotNullParameter(formattedPrice, "formattedPrice");
        Intrinsics.checkNotNullParameter(formattedDiscountPercent, "formattedDiscountPercent");
        this.productId = productId;
        this.skuId = skuId;
        this.subscriptionPeriod = subscriptionPeriod;
        this.subscriptionPeriodUnit = subscriptionPeriodUnit;
        this.originalPrice = originalPrice;
        this.price = price;
        this.formattedOriginalPrice = formattedOriginalPrice;
        this.formattedPrice = formattedPrice;
        this.formattedDiscountPercent = formattedDiscountPercent;
        this.skuDetails = skuDetails;
    }

    public final String getFormattedDiscountPercent() {
        return this.formattedDiscountPercent;
    }

    public final String getFormattedOriginalPrice() {
        return this.formattedOriginalPrice;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    public final SkuDetails getSkuDetails() {
        return this.skuDetails;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final int getSubscriptionPeriod() {
        return this.subscriptionPeriod;
    }

    /**
     * Accepts null, which makes hashCode add 0 for this field and makes equals match only plans
     * whose skuDetails is also null.
     */
    public final void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    // Default-arguments constructor: each set bit of mask selects the default value for that parameter
    public SubscriptionPlan(int productId, String skuId, int subscriptionPeriod, String subscriptionPeriodUnit, double originalPrice, double price, String formattedOriginalPrice, String formattedPrice, String formattedDiscountPercent, SkuDetails skuDetails, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 alone sets subscriptionPeriod to 1 whatever value was passed. Mask 512
        // forces skuDetails to null, and mask 0 passes every argument through to the null checks.
        this((mask & 1) != 0 ? 0 : productId, (mask & 2) != 0 ? "" : skuId, (mask & 4) != 0 ? 1 : subscriptionPeriod, (mask & 8) != 0 ? "" : subscriptionPeriodUnit, (mask & 16) != 0 ? 0.0d : originalPrice, (mask & 32) != 0 ? 0.0d : price, (mask & 64) != 0 ? "$0" : formattedOriginalPrice, (mask & 128) != 0 ? "$0" : formattedPrice, (mask & 256) != 0 ? "0" : formattedDiscountPercent, (mask & 512) != 0 ? null : skuDetails);
    }

    public SubscriptionPlan() {
        // 1023 is 2^10 - 1, which sets all ten bits. The 0 passed for subscriptionPeriod becomes
        // the default 1, and the nulls are replaced before the null checks.
        this(0, null, 0, null, 0.0d, 0.0d, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPlan)) {
            return false;
        }
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) obj;
        if (this.productId != subscriptionPlan.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skuId, subscriptionPlan.skuId)) {
            return false;
        }
        if (this.subscriptionPeriod != subscriptionPlan.subscriptionPeriod) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionPeriodUnit, subscriptionPlan.subscriptionPeriodUnit)) {
            return false;
        }
        // Boxing compares the prices with Double.equals, the same as in ProductBean: NaN equals
        // NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(Double.valueOf(this.originalPrice), Double.valueOf(subscriptionPlan.originalPrice))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.price), Double.valueOf(subscriptionPlan.price))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedOriginalPrice, subscriptionPlan.formattedOriginalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, subscriptionPlan.formattedPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedDiscountPercent, subscriptionPlan.formattedDiscountPercent)) {
            return false;
        }
        // Two null skuDetails count as equal. Otherwise the result is whatever SkuDetails.equals
        // returns.
        if (!Intrinsics.areEqual(this.skuDetails, subscriptionPlan.skuDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the nine non-nullable fields with multiplier 31 and no null tests, relying on the
        // constructor checks. The trailing * 31 makes room for skuDetails, which is added next.
        int hashCode = ((((((((((((((((this.productId * 31) + this.skuId.hashCode()) * 31) + this.subscriptionPeriod) * 31) + this.subscriptionPeriodUnit.hashCode()) * 31) + Double.hashCode(this.originalPrice)) * 31) + Double.hashCode(this.price)) * 31) + this.formattedOriginalPrice.hashCode()) * 31) + this.formattedPrice.hashCode()) * 31) + this.formattedDiscountPercent.hashCode()) * 31;
        SkuDetails details = this.skuDetails;
        // A null skuDetails adds 0, which mirrors the null handling in equals.
        return hashCode + (details == null ? 0 : details.hashCode());
    }

    @Override
    public String toString() {
        // Prints productId under the label id and skuId under the label skuID.
        return "SubscriptionPlan(id=" + this.productId + ", skuID=" + this.skuId + ", subscriptionPeriod=" + this.subscriptionPeriod + ", subscriptionPeriodUnit=" + this.subscriptionPeriodUnit + ", originalPrice=" + this.originalPrice + ", price=" + this.price + ", formattedOriginalPrice=" + this.formattedOriginalPrice + ", formattedPrice=" + this.formattedPrice + ", formattedDiscountPercent=" + this.formattedDiscountPercent + ", skuDetails=" + this.skuDetails + ")";
    }
}
