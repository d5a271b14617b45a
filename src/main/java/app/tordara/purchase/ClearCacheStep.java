/*
 * First queued step: calls DomainManager.requestDomain, then signals completion right after that
 * call returns, so the next step starts at once.
 */
package app.tordara.purchase;

import android.content.Context;

import app.tordara.domain.DomainManager;

import kotlin.jvm.internal.Intrinsics;

// 步骤1：请求域名
public final class ClearCacheStep implements PurchaseStep {

    @Override
    public void run(Context context, StepCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // 重新请求域名
        DomainManager.INSTANCE.requestDomain();
        // 完成后回调执行下一个步骤
        callback.onStepDone(context);
    }
}
