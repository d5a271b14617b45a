/*
 * Holds one product entry as Gson reads it from JSON. Each field is mapped to its JSON key by
 * @SerializedName, and every field is final. The masked constructor fills defaults for the
 * parameters whose bits are set and forwards to the full constructor, which null-checks dataUnit
 * only. The no-arg constructor sets every bit. equals, hashCode and toString each cover all 23
 * fields in declaration order, so a change to the field list has to be carried into those three
 * methods and both full-argument constructors.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductBean {
    @SerializedName("productDescription")
    public final String productDescription;
    @SerializedName("productId")
    public final int productId;
    @SerializedName("productImage")
    public final String productImage;
    @SerializedName("productName")
    public final String productName;
    @SerializedName("activityBeginTime")
    public final int activityBeginTime;
    @SerializedName("activityEndTime")
    public final int activityEndTime;
    /**
     * Boxed, so unlike the int fields it can hold null. The masked constructor defaults it to
     * Integer 0, equals treats two nulls as equal, and hashCode counts null as 0.
     */
    @SerializedName("activityDateCount")
    public final Integer activityDateCount;
    /**
     * The masked constructor defaults it to null rather than "", unlike productDescription,
     * productImage, productName, subActivityName, dataUnit and skuId.
     */
    @SerializedName("activityName")
    public final String activityName;
    @SerializedName("subActivityName")
    public final String subActivityName;
    /**
     * Boxed and nullable like activityDateCount. Its default is Double 0.0, and null is not equal
     * to 0.0 in equals.
     */
    @SerializedName("activityPrice")
    public final Double activityPrice;
    @SerializedName("allowBuyOnce")
    public final boolean allowBuyOnce;
    @SerializedName("dataCount")
    public final int dataCount;
    @SerializedName("dataUnit")
    public final String dataUnit;
    /**
     * The four primitive prices default to 0.0. equals and hashCode box them, so they are compared
     * as Double objects rather than with ==.
     */
    @SerializedName("discountPrice")
    public final double discountPrice;
    @SerializedName("originalPrice")
    public final double originalPrice;
    @SerializedName("dollarPrice")
    public final double dollarPrice;
    @SerializedName("dollarOriginalPrice")
    public final double dollarOriginalPrice;
    @SerializedName("selected")
    public final boolean selected;
    @SerializedName("skuId")
    public final String skuId;
    @SerializedName("status")
    public final int status;
    @SerializedName("hasBuy")
    public final boolean hasBuy;
    @SerializedName("needVip")
    public final boolean needVip;
    /**
     * Defaults to null in the masked constructor, like activityName.
     */
    @SerializedName("productPreviewImage")
    public final String productPreviewImage;

    /**
     * Only dataUnit is null-checked. Every other reference argument, including the boxed
     * activityDateCount and activityPrice, is stored as given.
     */
    public ProductBean(String productDescription, int productId, String productImage, String productName, int activityBeginTime, int activityEndTime, Integer activityDateCount, String activityName, String subActivityName, Double activityPrice, boolean allowBuyOnce, int dataCount, String dataUnit, double discountPrice, double originalPrice, double dollarPrice, double dollarOriginalPrice, boolean selected, String skuId, int status, boolean hasBuy, boolean needVip, String productPreviewImage) {
        // A null dataUnit throws here before any field is assigned. Defaulted calls avoid it
        // because bit 4096 swaps the null for "" first.
        Intrinsics.checkNotNullParameter(dataUnit, "dataUnit");
        this.productDescription = productDescription;
        this.productId = productId;
        this.productImage = productImage;
        this.productName = productName;
        this.activityBeginTime = activityBeginTime;
        this.activityEndTime = activityEndTime;
        this.activityDateCount = activityDateCount;
        this.activityName = activityName;
        this.subActivityName = subActivityName;
        this.activityPrice = activityPrice;
        this.allowBuyOnce = allowBuyOnce;
        this.dataCount = dataCount;
        this.dataUnit = dataUnit;
        this.discountPrice = discountPrice;
        this.originalPrice = originalPrice;
        this.dollarPrice = dollarPrice;
        this.dollarOriginalPrice = dollarOriginalPrice;
        this.selected = selected;
        this.skuId = skuId;
        this.status = status;
        this.hasBuy = hasBuy;
        this.needVip = needVip;
        this.productPreviewImage = productPreviewImage;
    }

    /**
     * Only six fields have accessors; callers read the rest directly as public fields.
     */
    public final String getActivityName() {
        return this.activityName;
    }

    public final int getDataCount() {
        return this.dataCount;
    }

    public final double getDollarOriginalPrice() {
        return this.dollarOriginalPrice;
    }

    public final double getDollarPrice() {
        return this.dollarPrice;
    }

    public final int getProductId() {
        return this.productId;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    // Default-arguments constructor: each set bit of mask selects the default value for that parameter
    public ProductBean(String productDescription, int productId, String productImage, String productName, int activityBeginTime, int activityEndTime, Integer activityDateCount, String activityName, String subActivityName, Double activityPrice, boolean allowBuyOnce, int dataCount, String dataUnit, double discountPrice, double originalPrice, double dollarPrice, double dollarOriginalPrice, boolean selected, String skuId, int status, boolean hasBuy, boolean needVip, String productPreviewImage, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4097 (4096 + 1) replaces productDescription and dataUnit with "" and
        // passes the other 21 arguments through unchanged, while mask 0 passes all 23 through.
        this((mask & 1) != 0 ? "" : productDescription, (mask & 2) != 0 ? 0 : productId, (mask & 4) != 0 ? "" : productImage, (mask & 8) != 0 ? "" : productName, (mask & 16) != 0 ? 0 : activityBeginTime, (mask & 32) != 0 ? 0 : activityEndTime, (mask & 64) != 0 ? Integer.valueOf(0) : activityDateCount, (mask & 128) != 0 ? null : activityName, (mask & 256) != 0 ? "" : subActivityName, (mask & 512) != 0 ? Double.valueOf(0.0d) : activityPrice, (mask & 1024) != 0 ? false : allowBuyOnce, (mask & 2048) != 0 ? 0 : dataCount, (mask & 4096) != 0 ? "" : dataUnit, (mask & 8192) != 0 ? 0.0d : discountPrice, (mask & 16384) != 0 ? 0.0d : originalPrice, (mask & 32768) != 0 ? 0.0d : dollarPrice, (mask & 65536) != 0 ? 0.0d : dollarOriginalPrice, (mask & 131072) != 0 ? false : selected, (mask & 262144) != 0 ? "" : skuId, (mask & 524288) != 0 ? 0 : status, (mask & 1048576) != 0 ? false : hasBuy, (mask & 2097152) != 0 ? false : needVip, (mask & 4194304) != 0 ? null : productPreviewImage);
    }

    public ProductBean() {
        // 8388607 is 2^23 - 1, so all 23 bits are set and every argument here is ignored. The
        // result has empty strings, zeros and false, null activityName and productPreviewImage,
        // Integer 0 and Double 0.0.
        this(null, 0, null, null, 0, 0, null, null, null, null, false, 0, null, 0.0d, 0.0d, 0.0d, 0.0d, false, null, 0, false, false, null, 8388607, null);
    }

    @Override
    public boolean equals(Object obj) {
        // An identity match returns early without comparing any fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof ProductBean)) {
            return false;
        }
        ProductBean productBean = (ProductBean) obj;
        if (!Intrinsics.areEqual(this.productDescription, productBean.productDescription)) {
            return false;
        }
        // int and boolean fields are compared with !=. Reference fields and the boxed double
        // prices go through Intrinsics.areEqual.
        if (this.productId != productBean.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productImage, productBean.productImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, productBean.productName)) {
            return false;
        }
        if (this.activityBeginTime != productBean.activityBeginTime) {
            return false;
        }
        if (this.activityEndTime != productBean.activityEndTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activityDateCount, productBean.activityDateCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activityName, productBean.activityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subActivityName, productBean.subActivityName)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls Double.equals on the
        // left value.
        if (!Intrinsics.areEqual((Object) this.activityPrice, (Object) productBean.activityPrice)) {
            return false;
        }
        if (this.allowBuyOnce != productBean.allowBuyOnce) {
            return false;
        }
        if (this.dataCount != productBean.dataCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataUnit, productBean.dataUnit)) {
            return false;
        }
        // Boxing routes the comparison through Double.equals. NaN therefore equals NaN, and 0.0
        // differs from -0.0, which agrees with Double.hashCode below.
        if (!Intrinsics.areEqual(Double.valueOf(this.discountPrice), Double.valueOf(productBean.discountPrice))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.originalPrice), Double.valueOf(productBean.originalPrice))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.dollarPrice), Double.valueOf(productBean.dollarPrice))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.dollarOriginalPrice), Double.valueOf(productBean.dollarOriginalPrice))) {
            return false;
        }
        if (this.selected != productBean.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skuId, productBean.skuId)) {
            return false;
        }
        if (this.status != productBean.status) {
            return false;
        }
        if (this.hasBuy != productBean.hasBuy) {
            return false;
        }
        if (this.needVip != productBean.needVip) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPreviewImage, productBean.productPreviewImage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each later step multiplies by 31 and adds the next field's hash, and int overflow wraps
        // silently. Example: a null productDescription gives 0, productId 7 gives 0 * 31 + 7 = 7,
        // and a null productImage then gives 7 * 31 + 0 = 217.
        int result = this.productDescription == null ? 0 : this.productDescription.hashCode();
        result = (result * 31) + this.productId;
        result = (result * 31) + (this.productImage == null ? 0 : this.productImage.hashCode());
        result = (result * 31) + (this.productName == null ? 0 : this.productName.hashCode());
        result = (result * 31) + this.activityBeginTime;
        result = (result * 31) + this.activityEndTime;
        result = (result * 31) + (this.activityDateCount == null ? 0 : this.activityDateCount.hashCode());
        result = (result * 31) + (this.activityName == null ? 0 : this.activityName.hashCode());
        result = (result * 31) + (this.subActivityName == null ? 0 : this.subActivityName.hashCode());
        result = (result * 31) + (this.activityPrice == null ? 0 : this.activityPrice.hashCode());
        // Booleans contribute 1 for true and 0 for false.
        result = (result * 31) + (this.allowBuyOnce ? 1 : 0);
        result = (result * 31) + this.dataCount;
        // dataUnit is the one String hashed without a null test. This matches it being the only
        // argument null-checked in the constructor.
        result = (result * 31) + this.dataUnit.hashCode();
        // Double.hashCode works from the bit pattern, so values that equals tells apart, such as
        // 0.0 and -0.0, get different hashes.
        result = (result * 31) + Double.hashCode(this.discountPrice);
        result = (result * 31) + Double.hashCode(this.originalPrice);
        result = (result * 31) + Double.hashCode(this.dollarPrice);
        result = (result * 31) + Double.hashCode(this.dollarOriginalPrice);
        result = (result * 31) + (this.selected ? 1 : 0);
        result = (result * 31) + (this.skuId == null ? 0 : this.skuId.hashCode());
        result = (result * 31) + this.status;
        result = (result * 31) + (this.hasBuy ? 1 : 0);
        result = (result * 31) + (this.needVip ? 1 : 0);
        result = (result * 31) + (this.productPreviewImage == null ? 0 : this.productPreviewImage.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null references print as "null". Doubles use Java's default formatting, so 0.0 prints as
        // 0.0.
        return "ProductBean(productDescription=" + this.productDescription + ", productId=" + this.productId + ", productImage=" + this.productImage + ", productName=" + this.productName + ", activityBeginTime=" + this.activityBeginTime + ", activityEndTime=" + this.activityEndTime + ", activityDateCount=" + this.activityDateCount + ", activityName=" + this.activityName + ", subActivityName=" + this.subActivityName + ", activityPrice=" + this.activityPrice + ", allowBuyOnce=" + this.allowBuyOnce + ", dataCount=" + this.dataCount + ", dataUnit=" + this.dataUnit + ", discountPrice=" + this.discountPrice + ", originalPrice=" + this.originalPrice + ", dollarPrice=" + this.dollarPrice + ", dollarOriginalPrice=" + this.dollarOriginalPrice + ", selected=" + this.selected + ", skuId=" + this.skuId + ", status=" + this.status + ", hasBuy=" + this.hasBuy + ", needVip=" + this.needVip + ", productPreviewImage=" + this.productPreviewImage + ")";
    }
}
