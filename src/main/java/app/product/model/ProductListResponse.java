/*
 * Wraps the product list that Gson reads from the JSON key "data", together with a description
 * string. The main constructor requires both to be non-null. The masked and no-arg constructors
 * supply an empty list and "" instead, so equals and hashCode can use both fields without null
 * tests.
 */
package app.product.model;

import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductListResponse {
    /**
     * List equality compares elements in order with ProductBean.equals, so two responses match
     * only when their beans match pairwise.
     */
    @SerializedName("data")
    public final List<ProductBean> productList;
    @SerializedName("description")
    public final String description;

    public ProductListResponse(List<ProductBean> productList, String description) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        Intrinsics.checkNotNullParameter(description, "description");
        this.productList = productList;
        this.description = description;
    }

    public final List<ProductBean> getProductList() {
        return this.productList;
    }

    // Default-arguments constructor: each set bit of mask selects the default value for that parameter
    public ProductListResponse(List productList, String description, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces productList with CollectionsKt.emptyList() and bit 2 replaces description with "", so the
        // main constructor never receives a null that was meant to be defaulted.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : productList, (mask & 2) != 0 ? "" : description);
    }

    public ProductListResponse() {
        // Mask 3 sets both bits, so the two nulls become CollectionsKt.emptyList() and "".
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductListResponse)) {
            return false;
        }
        ProductListResponse productListResponse = (ProductListResponse) obj;
        if (!Intrinsics.areEqual(this.productList, productListResponse.productList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, productListResponse.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // There are no null tests here because the main constructor rejects null for both fields.
        return (this.productList.hashCode() * 31) + this.description.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is GetProductListResp, not the class name, so log searches need that
        // text.
        return "GetProductListResp(productList=" + this.productList + ", description=" + this.description + ")";
    }
}
