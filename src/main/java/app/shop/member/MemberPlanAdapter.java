package app.shop.member;

import com.dorrolia.tordara.shop.R;
import com.dorrolia.tordara.shop.member.widget.PlanItemView;

import app.product.model.SubscriptionPlan;

import d.e.a.a.a.b_2;
import d.e.a.a.a.c_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberPlanAdapter extends b_2<SubscriptionPlan, c_2> {

    public static final MemberPlanAdapterCompanion Companion = new MemberPlanAdapterCompanion(null);
    /**
     * Starts at 0, so the first row is the selected one until setSelectedPosition is called.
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
    public void J(c_2 holder, SubscriptionPlan subscriptionPlan) {
        PlanItemView planItemView;
        // Nothing is drawn when the holder, its PlanItemView or the plan is missing.
        if (holder == null) {
            planItemView = null;
        } else {
            planItemView = (PlanItemView) holder.T(R.id.mPlanItemView);
        }
        if (planItemView == null || subscriptionPlan == null) {
            return;
        }
        planItemView.bind(subscriptionPlan, this.selectedPosition == holder.r());
    }

    public final SubscriptionPlan getSelectedPlan() {
        return T(this.selectedPosition);
    }

    /**
     * The position is stored without a range check.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        j();
    }
}
