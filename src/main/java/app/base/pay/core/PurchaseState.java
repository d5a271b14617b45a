package app.base.pay.core;

/** Whether purchases can be handled now. Nothing in the app makes them unready. */
public final class PurchaseState {
    private PurchaseState() {
    }

    public static boolean isReady() {
        return true;
    }
}
