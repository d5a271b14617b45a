/*
 * Holds one shop tab: its numeric id, its display name and the name of the fragment it shows, with
 * equality, hashing and text output over all three.
 */
package app.shop;

import kotlin.jvm.internal.Intrinsics;

public final class ShopTabItem {

    public long tabId;
    public final String tabName;
    public String fragmentName;

    /**
     * Both names are checked for null at once, and hashCode relies on that when it calls their
     * hashCode.
     */
    public ShopTabItem(long tabId, String tabName, String fragmentName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(fragmentName, "fragmentName");
        this.tabId = tabId;
        this.tabName = tabName;
        this.fragmentName = fragmentName;
    }

    public final long getTabId() {
        return tabId;
    }

    public final String getFragmentName() {
        return fragmentName;
    }

    public final String getTabName() {
        return tabName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ShopTabItem) {
            ShopTabItem shopTabItem = (ShopTabItem) other;
            return this.tabId == shopTabItem.tabId && Intrinsics.areEqual(this.tabName, shopTabItem.tabName) && Intrinsics.areEqual(this.fragmentName, shopTabItem.fragmentName);
        }
        return false;
    }

    /**
     * Uses the same fields as equals, combined with 31 as the multiplier, so equal items always
     * hash equally.
     */
    public int hashCode() {
        return (((Long.hashCode(this.tabId) * 31) + this.tabName.hashCode()) * 31) + this.fragmentName.hashCode();
    }

    public String toString() {
        // The log text is labelled ShopTabItemData rather than with the class name.
        return "ShopTabItemData(tabId=" + this.tabId + ", tabName=" + this.tabName + ", fragmentName=" + this.fragmentName + ')';
    }
}
