/*
 * Runs queued PurchaseStep objects in turn: each step gets the chain as its callback, and every
 * onStepDone polls and runs the next step until the queue is empty. The queue and the started flag
 * are static and shared by the whole process.
 */
package app.tordara.purchase;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;
import java.util.Queue;

// 购买后执行链入口，负责按顺序依次启动步骤并流转
public final class PurchaseChain implements PurchaseStep.StepCallback {
    /**
     * Makes start one-shot per process; later calls return even after the chain has finished, and
     * the drained queue could not run again anyway.
     */
    public static boolean started;
    public static final PurchaseChain INSTANCE = new PurchaseChain();

    // 使用队列存储待执行的步骤，按顺序执行
    public static Queue<PurchaseStep> steps = new LinkedList<>();

    static {
        // 将步骤按执行顺序添加到队列中
        steps.offer(new ClearCacheStep());        // 步骤1：请求域名
        steps.offer(new NoopStep());              // 步骤2：空操作步骤
        steps.offer(new ConsumePurchaseStep());   // 步骤3：消耗购买记录
    }

    public final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (started) {
            return;
        }
        started = true;
        // 开始执行步骤链
        onStepDone(context);
    }

    @Override
    public void onStepDone(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 每个步骤完成后，从队列中取出下一个步骤执行
        if (steps.isEmpty()) {
            finish();
        } else {
            PurchaseStep next = steps.poll();
            // A step that calls back synchronously runs the next step inside this call, so the
            // steps nest on the stack.
            next.run(context, this);
        }
    }

    /**
     * Reached once the queue is empty; it does nothing.
     */
    public final void finish() {
    }
}
