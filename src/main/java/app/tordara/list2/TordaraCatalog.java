/*
 * Holds a fixed list of eight default slot beans with ids 0 to 7, where only ids 0 to 2 have the
 * second constructor flag set, and hands that list to a caller-supplied function. The companion
 * holds no state.
 */
package app.tordara.list2;

import tordara.detail.TordaraSlotBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class TordaraCatalog {
    public static final Companion Companion = new Companion(null);

    /**
     * Built once per instance, so every delivery from the same catalog passes the same list
     * object.
     */
    public final List<TordaraSlotBean> defaultShimejis = CollectionsKt.listOf(
            new TordaraSlotBean(0, true, false, 0, true),
            new TordaraSlotBean(1, true, false, 0, true),
            new TordaraSlotBean(2, true, false, 0, true),
            new TordaraSlotBean(3, false, false, 0, true),
            new TordaraSlotBean(4, false, false, 0, true),
            new TordaraSlotBean(5, false, false, 0, true),
            new TordaraSlotBean(6, false, false, 0, true),
            new TordaraSlotBean(7, false, false, 0, true)
    );

    public final void loadIfNotEmpty(Function1<? super List<TordaraSlotBean>, Unit> function1) {
        // With the eight entries above this passes; an empty list would skip delivery and the
        // function would not be called at all.
        if (!this.defaultShimejis.isEmpty()) {
            deliver(this.defaultShimejis, function1);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes an unused marker and only forwards to the no-argument constructor used by the
         * static field.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * A null function makes delivery a no-op.
     */
    public final void deliver(List<TordaraSlotBean> list, Function1<? super List<TordaraSlotBean>, Unit> function1) {
        if (function1 != null) {
            function1.invoke(list);
        }
    }
}
