/*
 * Rating prompt dialog in which the user picks a position on a star layout, and the prompt text
 * changes with that position. On confirm, position 5 opens the app market. Lower positions record
 * the rated flag, then open the feedback screen or show a toast. Creating the dialog stores its
 * show time through PrilaTia, which shouldShowRateMe uses to keep automatic prompts two hours
 * apart.
 */
package app.home.ratedialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolia.tordara.lite.me.R;
import com.dorrolia.tordara.lite.me.databinding.DialogRateMeBinding;
import com.dorrolia.tordara.lite.me.rate.RateUsStarLayout;
import com.dorrolia.tordara.lite.me.setting.FeedbackActivity;

import app.viewutil.ViewClickUtil;
import app.statistics.StatisticsUtil;
import app.prilatia.PrilaTia;
import app.platform.ui.dialog.BaseDialog;
import app.device.MarketLauncher;
import d.f.d.toast.ToastUtils;
import app.view.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateMeDialog extends BaseDialog {
    public static final Companion companion = new Companion(null);
    /**
     * Custom prompt text; null or empty falls back to the rate_me_content string in onCreate.
     */
    public final String content;
    public final DialogRateMeBinding binding;
    /**
     * After a rating below 5, picks between opening the feedback screen and showing a toast.
     */
    public final boolean showFeedback;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds and shows a dialog that is not dismissed by touches outside its window.
         */
        public final void show(Context context, String content, boolean showFeedback) {
            Intrinsics.checkNotNullParameter(context, "context");
            RateMeDialog rateMeDialog = new RateMeDialog(context, content, showFeedback);
            rateMeDialog.setCanceledOnTouchOutside(false);
            rateMeDialog.show();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RateMeDialog(Context context, String content, boolean showFeedback) {
        super(context, "RateMeDialog");
        Intrinsics.checkNotNullParameter(context, "context");
        this.content = content;
        this.showFeedback = showFeedback;
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated in the constructor with no parent, so the views exist before onCreate sets the
        // root as content.
        this.binding = DialogRateMeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Static accessor through which the anonymous position listener reaches the binding.
     */
    public static final DialogRateMeBinding getBinding(RateMeDialog rateMeDialog) {
        return rateMeDialog.binding;
    }

    public static final void onConfirmClicked(RateMeDialog rateMeDialog, View view) {
        Intrinsics.checkNotNullParameter(rateMeDialog, "this$0");
        // Only position 5 goes to the market, and that path leaves the rated flag unchanged.
        // Positions below 5 set the flag. The confirm button is hidden while the position is 0.
        if (rateMeDialog.binding.starLayout.getCheckedPosition() == 5) {
            MarketLauncher marketLauncher = MarketLauncher.INSTANCE;
            Context context = rateMeDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            marketLauncher.launchMarket(context);
        } else {
            PrilaTia.instance.setHadRateMe(true);
            if (rateMeDialog.showFeedback) {
                FeedbackActivity.Companion.start(rateMeDialog.getContext(), true, rateMeDialog.binding.starLayout.getCheckedPosition(), null, "", "rate");
            } else {
                ToastUtils.showResourceInfo(R.string.rate_me_finish_tips);
            }
        }
        // The dialog is dismissed on every confirm path. The event is logged afterwards with the
        // position as its label, e.g. "5".
        rateMeDialog.dismiss();
        StatisticsUtil.INSTANCE.onEventWithLabel("rate_me_confirm_btn_click", String.valueOf(rateMeDialog.binding.starLayout.getCheckedPosition()));
    }

    public static final void onCloseClicked(RateMeDialog rateMeDialog, View view) {
        Intrinsics.checkNotNullParameter(rateMeDialog, "this$0");
        rateMeDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Recorded each time the dialog is created, whether or not the user rates, which restarts
        // the two-hour gap checked by shouldShowRateMe.
        PrilaTia.instance.recordAutoShowTime();
        setContentView(this.binding.getRoot());
        if (TextUtils.isEmpty(this.content)) {
            this.binding.content.setText(R.string.rate_me_content);
        } else {
            this.binding.content.setText(this.content);
        }
        this.binding.starLayout.onPositionChangeListener = new RateUsStarLayout.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                // 0 shows the default prompt and hides confirm. 1 shows the one-star text, and 2
                // to 4 share one text. 5 or any other value shows the default prompt again.
                if (position == 0) {
                    TextView textView = RateMeDialog.getBinding(RateMeDialog.this).confirm;
                    Intrinsics.checkNotNullExpressionValue(textView, "vb.tvConfirm");
                    ViewUtils.hide(textView);
                } else {
                    TextView textView = RateMeDialog.getBinding(RateMeDialog.this).confirm;
                    Intrinsics.checkNotNullExpressionValue(textView, "vb.tvConfirm");
                    ViewUtils.show(textView);
                }
                if (position == 0) {
                    RateMeDialog.getBinding(RateMeDialog.this).content.setText(R.string.rate_me_content);
                } else if (position == 1) {
                    RateMeDialog.getBinding(RateMeDialog.this).content.setText(R.string.rate_content_for_one_star);
                } else if (2 <= position && position < 5) {
                    RateMeDialog.getBinding(RateMeDialog.this).content.setText(R.string.rate_above_two_stars_content);
                } else {
                    RateMeDialog.getBinding(RateMeDialog.this).content.setText(R.string.rate_me_content);
                }
            }
        };
        this.binding.confirm.setOnClickListener(view -> onConfirmClicked(this, view));
        ImageView imageView = this.binding.close;
        Intrinsics.checkNotNullExpressionValue(imageView, "vb.ivClose");
        // The close tap goes through ViewClickUtil with the event name rate_me_close_btn_click. It
        // only dismisses and leaves the stored state untouched.
        ViewClickUtil.setOnClickListenerWithEvent(imageView, view -> onCloseClicked(this, view), "rate_me_close_btn_click");
    }
}
