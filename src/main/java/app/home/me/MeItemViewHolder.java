/*
 * Holds a setting row view built in code and exposes it with its own type. The adapter can then
 * set label, icon and click handling without any view lookups.
 */
package app.home.me;

import com.dorrolia.baseui.widget.FMSettingItemView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MeItemViewHolder extends BaseViewHolder {
    public final FMSettingItemView settingItem;

    public MeItemViewHolder(FMSettingItemView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.settingItem = view;
    }

    public final FMSettingItemView getSettingItem() {
        return this.settingItem;
    }
}
