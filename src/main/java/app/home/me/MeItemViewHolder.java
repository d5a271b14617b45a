package app.home.me;

import com.dorrolia.baseui.widget.FMSettingItemView;

import d.e.a.a.a.BaseViewHolder;

import e.n.c.Intrinsics;

/**
 * The row view is the whole item, so no lookups by id are needed.
 */
public final class MeItemViewHolder extends BaseViewHolder {
    public final FMSettingItemView settingItem;

    public MeItemViewHolder(FMSettingItemView view) {
        super(view);
        Intrinsics.e(view, "view");
        this.settingItem = view;
    }

    public final FMSettingItemView getSettingItem() {
        return this.settingItem;
    }
}
