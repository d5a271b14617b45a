/*
 * Default error-status view. Each constructor inflates the error layout into this vertical,
 * centered container and wires the retry button to onRetryClick. show configures the icon, tip
 * text and button for one error state and stores the callback that a later retry tap runs, so each
 * show call replaces whatever the previous one set. getView returns the container itself for
 * whoever hosts it as a PopupView.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonErrorBinding;

import app.popup.PopupView;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommonErrorLayout extends LinearLayout implements PopupView {

    /**
     * Binding whose icon, tips and retry views are children of this layout; it is set in every
     * constructor before the click listener is attached.
     */
    public final LayoutFmStatusCommonErrorBinding vb;

    /**
     * Callback for the retry button; null means a tap does nothing. It is replaced on every show
     * call.
     */
    public Function0<Unit> retryAction = null;

    public CommonErrorLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutFmStatusCommonErrorBinding binding = LayoutFmStatusCommonErrorBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…orBinding::inflate, this)");
        this.vb = binding;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        // The listener reads retryAction at tap time rather than capturing it, so actions set
        // later by show take effect without rewiring.
        this.vb.tvBtnRetry.setOnClickListener((v)
                -> CommonErrorLayout.onRetryClick(CommonErrorLayout.this, v));
    }

    /**
     * Static click handler: it looks up the layout's current retryAction and invokes it when set,
     * ignoring the clicked view.
     */
    public static final void onRetryClick(CommonErrorLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Function0<Unit> action = layout.retryAction;
        if (action != null) {
            action.invoke();
        }

    }

    @Override
    public void show(int iconRes, String tips, String buttonText, Function0<Unit> action) {
        // An icon resource of 0 hides the icon; any other value shows it and loads that drawable.
        if (iconRes == 0) {
            FMImageView icon = this.vb.ivErrorIcon;
            Intrinsics.checkNotNullExpressionValue(icon, "vb.ivErrorIcon");
            ViewUtils.hide(icon);
        } else {
            FMImageView icon = this.vb.ivErrorIcon;
            Intrinsics.checkNotNullExpressionValue(icon, "vb.ivErrorIcon");
            ViewUtils.show(icon);
            this.vb.ivErrorIcon.setImageResource(iconRes);
        }

        FMTextView textView;

        // Null or empty tips hide the tips view; otherwise the text is shown.
        if (tips == null || tips.length() == 0) {
            textView = this.vb.tvErrorTips;
            Intrinsics.checkNotNullExpressionValue(textView, "vb.tvErrorTips");
            ViewUtils.hide(textView);
        } else {
            textView = this.vb.tvErrorTips;
            Intrinsics.checkNotNullExpressionValue(textView, "vb.tvErrorTips");
            ViewUtils.show(textView);
            this.vb.tvErrorTips.setText(tips);
        }

        // The button is hidden for null or empty text and otherwise shown with that text.
        if (buttonText == null || buttonText.length() == 0) {
            textView = this.vb.tvBtnRetry;
            Intrinsics.checkNotNullExpressionValue(textView, "vb.tvBtnRetry");
            ViewUtils.hide(textView);
        } else {
            textView = this.vb.tvBtnRetry;
            Intrinsics.checkNotNullExpressionValue(textView, "vb.tvBtnRetry");
            ViewUtils.show(textView);
            this.vb.tvBtnRetry.setText(buttonText);
        }

        // Visibility is then set again from a blank check, which also hides whitespace-only text:
        // " " passes the length check above but ends up hidden here.
        textView = this.vb.tvBtnRetry;
        Intrinsics.checkNotNullExpressionValue(textView, "vb.tvBtnRetry");
        ViewUtils.setVisible(textView, buttonText != null && !StringsKt.isBlank(buttonText));
        // Stored even when null, so a show call without an action clears the previous one and
        // retry taps become no-ops.
        this.retryAction = action;
    }

    @Override
    public View getView() {
        return this;
    }

    public CommonErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutFmStatusCommonErrorBinding binding = LayoutFmStatusCommonErrorBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…orBinding::inflate, this)");
        this.vb = binding;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.vb.tvBtnRetry.setOnClickListener((v) -> CommonErrorLayout.onRetryClick(CommonErrorLayout.this, v));
    }

    public CommonErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutFmStatusCommonErrorBinding binding = LayoutFmStatusCommonErrorBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…orBinding::inflate, this)");
        this.vb = binding;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.vb.tvBtnRetry.setOnClickListener((v) -> CommonErrorLayout.onRetryClick(CommonErrorLayout.this, v));
    }
}
