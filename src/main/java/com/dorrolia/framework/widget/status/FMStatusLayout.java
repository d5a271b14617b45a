/*
 * Frame that hosts one status view, created on the first showStatus call and reused afterwards. It
 * uses the provider's popup when the provider supplies one, and otherwise a CommonErrorLayout.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.widget.FrameLayout;

import app.popup.PopupProvider;
import app.popup.PopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FMStatusLayout extends FrameLayout {

    /**
     * May be null, in which case the default error layout is always used.
     */
    public final PopupProvider provider;
    public PopupView statusView;

    public FMStatusLayout(Context context, PopupProvider popupProvider) {
        super(context);
        this.provider = popupProvider;
    }

    public final void showStatus(int iconRes, String tips, String buttonText, Function0<Unit> action) {
        // Only the first call asks the provider and adds a view; later calls just update the
        // existing status view with the new arguments.
        if (this.statusView == null) {
            PopupView popupView;
            if (provider == null) {
                popupView = null;
            } else {
                popupView = provider.getPopup();
            }
            // 未提供自定义视图时使用默认错误布局
            if (popupView == null) {
                popupView = new CommonErrorLayout(this.getContext());
            }
            statusView = popupView;
            // The status view fills this layout.
            this.addView(popupView.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        if (statusView != null) {
            statusView.show(iconRes, tips, buttonText, action);
        }
    }
}
