/*
 * Does no work and reports completion at once, so it only takes a turn in the chain's queue.
 */
package app.tordara.purchase;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

// 步骤2：空操作步骤
public final class NoopStep implements PurchaseStep {

    @Override
    public void run(Context context, StepCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // 不执行任何操作，完成后回调执行下一个步骤
        callback.onStepDone(context);
    }
}
