package app.tordara.list2;

/**
 * No method carries data, so an implementation only learns which stage was reached.
 */
public interface TordaraListener {
    void onStart();
    void onSuccess();
    void onFailure();
    void onComplete();
}
