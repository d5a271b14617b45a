/*
 * Looks up the shop service through Axis, asks it to consume the purchase history for this
 * context, then hands control back to the chain.
 */
package app.tordara.purchase;

import android.content.Context;

import com.dorrolia.core.axis.Axis;
import com.dorrolia.shop.api.IShopServiceApi;

import kotlin.jvm.internal.Intrinsics;

// 步骤3：消耗购买历史记录
public final class ConsumePurchaseStep implements PurchaseStep {

    @Override
    public void run(Context context, StepCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // 消耗待处理的购买记录
        IShopServiceApi shopServiceApi = (IShopServiceApi) Axis.Companion.getService(IShopServiceApi.class);
        // If no service is registered, consuming is skipped, but onStepDone still runs, so the
        // chain advances either way.
        if (shopServiceApi != null) {
            shopServiceApi.consumePurchaseHistory(context);
        }
        // 完成后回调执行下一个步骤
        callback.onStepDone(context);
    }
}
