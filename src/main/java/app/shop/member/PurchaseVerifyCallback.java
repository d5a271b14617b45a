/*
 * Handles Play's answer to acknowledging a verified purchase: on success it posts a
 * PurchaseSuccessEvent on the default EventBus, starts a user profile refresh and sets the view
 * model's purchase state to 1; on failure it sets state 3.
 */
package app.shop.member;

import app.event.PurchaseSuccessEvent;

import com.dorrolia.tordara.shop.billing.GoogleBillingModel;

import org.greenrobot.eventbus.EventBus;

public final class PurchaseVerifyCallback implements GoogleBillingModel.AcknowledgeListener {
    public final MemberSubscribeViewModel viewModel;

    public PurchaseVerifyCallback(MemberSubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onAcknowledgeResult(boolean success) {
        if (success) {
            EventBus.getDefault().post(new PurchaseSuccessEvent());
            this.viewModel.fetchUserProfile();
            this.viewModel.mutablePurchaseState.setValue(1);
            return;
        }
        this.viewModel.mutablePurchaseState.setValue(3);
    }

}
