package app.shop.member;

import app.event.PurchaseSuccessEvent;

import com.dorrolia.tordara.shop.billing.GoogleBillingModel;

import i.a.a.c_2;

/**
 * Runs after acknowledgement and sets the final purchase state.
 */
public final class PurchaseVerifyCallback implements GoogleBillingModel.AcknowledgeListener {
    public final MemberSubscribeViewModel viewModel;

    public PurchaseVerifyCallback(MemberSubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onAcknowledgeResult(boolean success) {
        // The event is posted and the profile refresh started before state 1 is published.
        if (success) {
            c_2.c().k(new PurchaseSuccessEvent());
            this.viewModel.fetchUserProfile();
            this.viewModel.mutablePurchaseState.n(1);
            return;
        }
        this.viewModel.mutablePurchaseState.n(3);
    }

}
