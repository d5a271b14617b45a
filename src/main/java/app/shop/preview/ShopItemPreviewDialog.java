/*
 * Shows a dialog that previews one shop item: a title, description and image given as resource
 * ids, a close icon and an optional bottom button. Callers open it through Companion.show, which
 * builds the dialog from a ShopItemPreviewDialogData and shows it. The constructor inflates the
 * view binding, getDialogParams hands its root and a width to the base dialog, and onCreate fills
 * the views and wires both click handlers. The bottom button runs the data's callback, which
 * receives this dialog as its argument.
 */
package app.shop.preview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.DialogParams;
import app.display.DensityUtil;
import app.display.ScreenUtil;
import app.view.ViewUtils;

import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.dorrolia.tordara.shop.databinding.DialogShopItemPreviewBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShopItemPreviewDialog extends FMVBBaseDialog {

    public static final ShopItemPreviewDialogCompanion Companion = new ShopItemPreviewDialogCompanion(null);

    /**
     * Display settings, read when the dialog is created and when the bottom button is clicked.
     */
    public final ShopItemPreviewDialogData data;

    /**
     * Inflated once in the constructor with no parent; its root is handed to the base dialog in
     * getDialogParams.
     */
    public final DialogShopItemPreviewBinding binding;

    /**
     * dialogTitle, description and img are resource ids passed to setText and setImageResource, so
     * the first two must name string resources and img must name a drawable.
     */
    public static final class ShopItemPreviewDialogData {
        public int dialogTitle;
        public int description;
        public int img;
        public boolean showBottomBtn;
        /**
         * Null leaves the bottom button without an action, even when it is shown.
         */
        public Function1<? super Dialog, Unit> bottomBtnClickCallback;

        public ShopItemPreviewDialogData(int dialogTitle, int description, int img, boolean showBottomBtn, Function1<? super Dialog, Unit> bottomBtnClickCallback) {
            this.dialogTitle = dialogTitle;
            this.description = description;
            this.img = img;
            this.showBottomBtn = showBottomBtn;
            this.bottomBtnClickCallback = bottomBtnClickCallback;
        }

        // Defaults: showBottomBtn = false, bottomBtnClickCallback = null
        public ShopItemPreviewDialogData(int dialogTitle, int description, int img, boolean showBottomBtn, Function1 bottomBtnClickCallback, int mask, DefaultConstructorMarker marker) {
            // Mask bit 8 marks showBottomBtn as omitted and bit 16 marks the callback, giving
            // false and null; for example, mask 24 yields a hidden button with no action.
            this(dialogTitle, description, img, (mask & 8) != 0 ? false : showBottomBtn, (mask & 16) != 0 ? null : bottomBtnClickCallback);
        }

        /**
         * Narrows the stored callback type; a function that accepts any supertype of Dialog also
         * accepts a Dialog, so the cast holds for every stored value.
         */
        public final Function1<Dialog, Unit> getBottomBtnClickCallback() {
            return (Function1<Dialog, Unit>) this.bottomBtnClickCallback;
        }

        public final int getDescription() {
            return this.description;
        }

        public final int getDialogTitle() {
            return this.dialogTitle;
        }

        public final int getImg() {
            return this.img;
        }

        public final boolean isShowBottomBtn() {
            return this.showBottomBtn;
        }

        /**
         * Compares all five fields, the callback by its own equals.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof ShopItemPreviewDialogData) {
                ShopItemPreviewDialogData shopItemPreviewDialogData = (ShopItemPreviewDialogData) other;
                return this.dialogTitle == shopItemPreviewDialogData.dialogTitle && this.description == shopItemPreviewDialogData.description && this.img == shopItemPreviewDialogData.img && this.showBottomBtn == shopItemPreviewDialogData.showBottomBtn && Intrinsics.areEqual(this.bottomBtnClickCallback, shopItemPreviewDialogData.bottomBtnClickCallback);
            }
            return false;
        }

        public int hashCode() {
            // Uses the same five fields as equals with 31 as the multiplier. For example, title 1,
            // description 2, img 3, a shown button and no callback give ((1*31+2)*31+3)*31 =
            // 31806, then (31806+1)*31 + 0 = 986017.
            int hashCode = ((((this.dialogTitle * 31) + this.description) * 31) + this.img) * 31;
            return ((hashCode + (this.showBottomBtn ? 1 : 0)) * 31) + (this.bottomBtnClickCallback == null ? 0 : this.bottomBtnClickCallback.hashCode());
        }

        public String toString() {
            return "ShopItemPreviewDialogData(dialogTitle=" + this.dialogTitle + ", description=" + this.description + ", img=" + this.img + ", showBottomBtn=" + this.showBottomBtn + ", bottomBtnClickCallback=" + this.bottomBtnClickCallback + ')';
        }
    }

    /**
     * With no callback a click does nothing, and the click itself never dismisses the dialog.
     */
    public static final void onBottomButtonClick(ShopItemPreviewDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<Dialog, Unit> bottomBtnClickCallback = dialog.data.getBottomBtnClickCallback();
        if (bottomBtnClickCallback == null) {
            return;
        }
        bottomBtnClickCallback.invoke(dialog);
    }

    /**
     * Close only dismisses; the bottom callback is not run.
     */
    public static final void onCloseClick(ShopItemPreviewDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    @Override
    public DialogParams getDialogParams() {
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "vb.root");
        // Width is the screen width minus 80 dp; for example, a 1080 px screen at density 3 gives
        // 1080 - 240 = 840 px.
        return new DialogParams(root, ScreenUtil.getScreenWidth() - DensityUtil.dp2px(80), 0, 4, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.ivBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShopItemPreviewDialog.onCloseClick(ShopItemPreviewDialog.this, view);
            }
        });
        this.binding.tvTitle.setText(this.data.getDialogTitle());
        this.binding.tvDesc.setText(this.data.getDescription());
        this.binding.ivPreview.setImageResource(this.data.getImg());
        // Visibility follows showBottomBtn on each create. The click listener below is set either
        // way, and a gone view gets no clicks.
        if (this.data.isShowBottomBtn()) {
            FrameLayout frameLayout = this.binding.layoutBottomBtn;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "vb.layoutBottomBtn");
            ViewUtils.visible(frameLayout);
        } else {
            FrameLayout frameLayout = this.binding.layoutBottomBtn;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "vb.layoutBottomBtn");
            ViewUtils.gone(frameLayout);
        }
        this.binding.layoutBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShopItemPreviewDialog.onBottomButtonClick(ShopItemPreviewDialog.this, view);
            }
        });
    }

    public static final class ShopItemPreviewDialogCompanion {
        public ShopItemPreviewDialogCompanion() {
        }

        public ShopItemPreviewDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(Context context, ShopItemPreviewDialogData data) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            // Builds a new dialog for every call, so nothing carries over between shows.
            new ShopItemPreviewDialog(context, data).show();
        }
    }

    public ShopItemPreviewDialog(Context ctx, ShopItemPreviewDialogData data) {
        super(ctx, "ShopItemPreviewCommonDialog");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        DialogShopItemPreviewBinding inflated = DialogShopItemPreviewBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Dialo\u2026mPreviewBinding::inflate)");
        this.binding = inflated;
    }
}
