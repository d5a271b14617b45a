/*
 * Holds the five TextViews of layout_shop_subscribe_plan_item: a discount label, current price,
 * discount percent, original price and subscription period. inflate requires a non-null parent,
 * inflates the layout into that parent and binds the parent, so rootView is the parent. bind
 * resolves each view by id in a fixed order and throws naming the first id it cannot find.
 */
package com.dorrolia.tordara.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrolia.tordara.shop.R$id;
import com.dorrolia.tordara.shop.R$layout;

import java.util.Objects;

public final class LayoutShopSubscribePlanItemBinding {
    public final TextView currPrice;
    /**
     * Found under the id mTvDiscount, which is separate from tv_discount_percent behind
     * discountPercent.
     */
    public final TextView discount;
    public final TextView discountPercent;
    public final TextView originalPrice;
    public final View rootView;
    public final TextView subscriptionPeriod;

    /**
     * Argument order is root, discount, current price, discount percent, original price, period.
     * All five are TextViews, so a swapped argument compiles and puts text in the wrong view.
     */
    public LayoutShopSubscribePlanItemBinding(View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = view;
        this.discount = textView;
        this.currPrice = textView2;
        this.discountPercent = textView3;
        this.originalPrice = textView4;
        this.subscriptionPeriod = textView5;
    }

    /**
     * Lookups run mTvDiscount, tv_curr_price, tv_discount_percent, tv_original_price,
     * tv_subscription_period. For example, with the first two found and tv_discount_percent
     * missing, id holds tv_discount_percent at the throw.
     */
    public static LayoutShopSubscribePlanItemBinding bind(View view) {
        int id = R$id.mTvDiscount;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R$id.tv_curr_price;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                id = R$id.tv_discount_percent;
                TextView textView3 = (TextView) view.findViewById(id);
                if (textView3 != null) {
                    id = R$id.tv_original_price;
                    TextView textView4 = (TextView) view.findViewById(id);
                    if (textView4 != null) {
                        id = R$id.tv_subscription_period;
                        TextView textView5 = (TextView) view.findViewById(id);
                        if (textView5 != null) {
                            return new LayoutShopSubscribePlanItemBinding(view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutShopSubscribePlanItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Fails with the message "parent" when the parent is null, before inflating.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R$layout.layout_shop_subscribe_plan_item, viewGroup);
        return bind(viewGroup);
    }
}
