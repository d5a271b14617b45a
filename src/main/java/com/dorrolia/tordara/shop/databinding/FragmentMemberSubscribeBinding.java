/*
 * Holds the views of the fragment_member_subscribe layout under a LinearLayout root: a
 * swipe-refresh container, two PrivilegeItemView rows, a ProfileCardView, a plan RecyclerView and
 * three TextViews. inflate creates the layout without attaching it, adds it to the parent only on
 * request and passes it to bind. bind resolves each view by id and throws if any is absent, so a
 * binding that is returned never holds a null view. The constructor only stores its arguments.
 */
package com.dorrolia.tordara.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrolia.tordara.shop.R$id;
import com.dorrolia.tordara.shop.R$layout;
import com.dorrolia.tordara.shop.member.widget.PrivilegeItemView;
import com.dorrolia.tordara.shop.member.widget.ProfileCardView;

/**
 * Binding for fragment_member_subscribe. Several fields are named differently from their ids:
 * swipeRefresh is layout_srl, tvRefreshTips is mTxtRefreshTips, tvBuy is tv_btn_buy,
 * multiTordaraItem is v_multi_shimejis.
 */
public final class FragmentMemberSubscribeBinding {
    /**
     * Found under the id mItemNightMode.
     */
    public final PrivilegeItemView itemNightMode;
    public final PrivilegeItemView multiTordaraItem;
    public final ProfileCardView profileCard;
    /**
     * Found under the id rv_subscription_plan.
     */
    public final RecyclerView rvSubscriptionPlan;
    public final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvBuy;
    public final TextView tvRefreshTips;
    public final TextView tvSubscribeDescription;

    /**
     * Arguments follow the lookup order in bind, not the field order: root, swipe refresh,
     * night-mode row, description, refresh tips, profile card, plan list, buy text, multi row. The
     * three TextViews and the two PrivilegeItemViews share types, so a swapped argument still
     * compiles and binds the wrong view.
     */
    public FragmentMemberSubscribeBinding(LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, PrivilegeItemView privilegeItemView, TextView textView, TextView textView2, ProfileCardView profileCardView, RecyclerView recyclerView, TextView textView3, PrivilegeItemView privilegeItemView2) {
        this.rootView = linearLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.itemNightMode = privilegeItemView;
        this.tvSubscribeDescription = textView;
        this.tvRefreshTips = textView2;
        this.profileCard = profileCardView;
        this.rvSubscriptionPlan = recyclerView;
        this.tvBuy = textView3;
        this.multiTordaraItem = privilegeItemView2;
    }

    /**
     * Nine lookups are nested so each runs only after the one before succeeded, and id is
     * reassigned just before each one. For example, if profile_card is found and
     * rv_subscription_plan is not, the message names rv_subscription_plan and the later lookups
     * never run. The root is cast to LinearLayout without a check.
     */
    public static FragmentMemberSubscribeBinding bind(View view) {
        int id = R$id.layout_srl;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(id);
        if (swipeRefreshLayout != null) {
            id = R$id.mItemNightMode;
            PrivilegeItemView privilegeItemView = (PrivilegeItemView) view.findViewById(id);
            if (privilegeItemView != null) {
                id = R$id.mTvSubscribeDescription;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R$id.mTxtRefreshTips;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R$id.profile_card;
                        ProfileCardView profileCardView = (ProfileCardView) view.findViewById(id);
                        if (profileCardView != null) {
                            id = R$id.rv_subscription_plan;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                            if (recyclerView != null) {
                                id = R$id.tv_btn_buy;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    id = R$id.v_multi_shimejis;
                                    PrivilegeItemView privilegeItemView2 = (PrivilegeItemView) view.findViewById(id);
                                    if (privilegeItemView2 != null) {
                                        return new FragmentMemberSubscribeBinding((LinearLayout) view, swipeRefreshLayout, privilegeItemView, textView, textView2, profileCardView, recyclerView, textView3, privilegeItemView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentMemberSubscribeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; attaching is left to the
        // attachToParent branch below, so viewGroup may be null only when that flag is false.
        View inflate = layoutInflater.inflate(R$layout.fragment_member_subscribe, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
