package app.event;

/** Posted on EventBus once a subscription purchase is verified and acknowledged. */
public final class PurchaseSuccessEvent {
}
