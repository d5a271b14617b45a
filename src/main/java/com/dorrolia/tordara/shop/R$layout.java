package com.dorrolia.tordara.shop;

import com.dorrolia.tordara.lite.R;

/** The shop's layout ids, which the bindings read under this name: the app's one resource table. */
public final class R$layout {
    public static final int activity_shop = R.layout.activity_shop;
    public static final int dialog_shop_item_preview = R.layout.dialog_shop_item_preview;
    public static final int fragment_member_subscribe = R.layout.fragment_member_subscribe;
    public static final int layout_shop_member_privilege_item = R.layout.layout_shop_member_privilege_item;
    public static final int layout_shop_member_profile_info = R.layout.layout_shop_member_profile_info;
    public static final int layout_shop_subscribe_plan_item = R.layout.layout_shop_subscribe_plan_item;

    private R$layout() {
    }
}
