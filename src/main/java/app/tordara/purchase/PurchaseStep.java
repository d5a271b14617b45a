/*
 * A step's run must call onStepDone, or the chain halts there.
 */
package app.tordara.purchase;

import android.content.Context;

// 购买后执行链中的单个步骤接口定义
public interface PurchaseStep {
    interface StepCallback {
        void onStepDone(Context context);
    }

    void run(Context context, StepCallback callback);
}
