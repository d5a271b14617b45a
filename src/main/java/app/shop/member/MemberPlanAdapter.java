/*
 * Lists subscription plans, one row per plan, and tracks a single selected row by position. Each
 * row's PlanItemView is bound to its plan along with whether that row's layout position is the
 * selected one, and getSelectedPlan maps the position back to a plan.
 */
package app.shop.member;

import com.dorrolia.tordara.lite.R;
import com.dorrolia.tordara.shop.member.widget.PlanItemView;

import app.product.model.SubscriptionPlan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberPlanAdapter extends BaseQuickAdapter<SubscriptionPlan, BaseViewHolder> {

    public static final MemberPlanAdapterCompanion Companion = new MemberPlanAdapterCompanion(null);
    /**
     * Index into the adapter's data, starting at 0; getSelectedPlan yields null when the index is
     * out of range.
     */
    public int selectedPosition;

    public static final class MemberPlanAdapterCompanion {
        public MemberPlanAdapterCompanion() {
        }

        public MemberPlanAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MemberPlanAdapter() {
        super(R.layout.vh_member_subscribe_plan_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubscriptionPlan subscriptionPlan) {
        PlanItemView planItemView;
        if (holder == null) {
            planItemView = null;
        } else {
            planItemView = holder.getViewOrNull(R.id.mPlanItemView);
        }
        if (planItemView == null || subscriptionPlan == null) {
            return;
        }
        planItemView.bind(subscriptionPlan, this.selectedPosition == holder.getLayoutPosition());
    }

    public final SubscriptionPlan getSelectedPlan() {
        return getItemOrNull(this.selectedPosition);
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws every row, since both the old and the new selected row must rebind.
        notifyDataSetChanged();
    }
}
