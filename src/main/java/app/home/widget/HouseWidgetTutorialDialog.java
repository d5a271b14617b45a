/*
 * Tutorial dialog that grows in from 5% scale and shrinks back out on one 300 ms animator. The
 * isEntering flag is shared state: while true, onAnimationUpdate scales up and onClick ignores
 * every tap; the end of the enter run sets it false. Any tap after that runs its action (a video
 * link, the launcher home screen, or nothing for the close icon), logs an event, and starts the
 * same animator in reverse-scale mode, which dismisses the dialog at its end. The dialog cannot be
 * cancelled by back or outside touch, so a tap is its only way out.
 */
package app.home.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.databinding.DialogHouseWidgetTutorialBinding;

import app.display.DensityUtil;
import app.display.ScreenUtil;
import app.device.DeviceChecker;
import app.statistics.StatisticsUtil;
import app.tordara.animation.AnimatorEndListener;
import app.dialog.DialogParams;
import app.view.ViewUtils;

import org.jetbrains.annotations.NotNull;

public final class HouseWidgetTutorialDialog extends FMVBBaseDialog implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener {

  public static final Companion Companion = new Companion();

  /**
   * createAndShow builds the dialog and shows it at once, returning it so the caller can keep a
   * handle.
   */
  public static final class Companion {
    public Companion() {
    }

    public final Dialog createAndShow(@NonNull final Context context) {
      HouseWidgetTutorialDialog dialog = new HouseWidgetTutorialDialog(context);
      dialog.show();
      return dialog;
    }
  }

  /**
   * Link opened with an ACTION_VIEW intent when its matching button, or the preview image on a
   * matching device, is tapped.
   */
  public String videoUrlMi = "https://youtu.be/gR1mAml-k00";
  public String videoUrlOppo = "https://youtu.be/h9xnIhad8pQ";
  public String videoUrlVivo = "https://youtu.be/ImPFpPTWhFY";
  public String videoUrlHuawei = "https://youtu.be/Nej7G1ijiqM";
  public String videoUrlSamsung = "https://youtu.be/VJZUR4jY39E";

  @NotNull
  public final DialogHouseWidgetTutorialBinding binding;
  /**
   * One animator counts 0 to 300 and serves both entering and leaving; onAnimationUpdate reads
   * isEntering to pick the direction.
   */
  public final ValueAnimator animator;
  /**
   * True from construction until the enter animation ends.
   */
  public boolean isEntering;

  public final void startDismissAnimation() {
    // isEntering must be false before start so the update listener, which removeAllListeners
    // leaves in place, shrinks instead of grows.
    this.isEntering = false;
    // Drops the enter end listener so the exit run only dismisses.
    this.animator.removeAllListeners();

    this.animator.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(@Nullable Animator animator) {
        HouseWidgetTutorialDialog.this.dismiss();
      }
    });
    this.animator.start();
  }

  public final void openUrl(String url) {
    // A failure here, such as no app to handle the link, is only printed; onClick still goes on to
    // log the event and dismiss.
    try {
      Context context = this.getContext();
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(url));
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public HouseWidgetTutorialDialog(@NotNull Context context) {
    super(context, "HouseWidgetTutorialDialog");
    LayoutInflater layoutInflater = this.getLayoutInflater();
    // Inflated without a parent; the root is handed to the base dialog through getDialogParams.
    DialogHouseWidgetTutorialBinding binding = DialogHouseWidgetTutorialBinding.inflate(layoutInflater, null, false);
    this.binding = binding;
    // Created here but not configured or started until onCreate.
    this.animator = ValueAnimator.ofInt(0, 300);
    this.isEntering = true;
  }

  @Override
  public void onClick(@Nullable View view) {
    if (this.isEntering) {
      return;
    }
    // A null view yields a null id, so no branch matches and the dialog just dismisses.
    Integer viewId = view == null ? null : view.getId();
    if (viewId != null && viewId == R.id.mTvVideoMi) {
      this.openUrl(this.videoUrlMi);
      StatisticsUtil.INSTANCE.onEvent("hwt_dialog_mi_click");
    } else if (viewId != null && viewId == R.id.mTvVideoOppo) {
      this.openUrl(this.videoUrlOppo);
      StatisticsUtil.INSTANCE.onEvent("hwt_dialog_oppo_click");
    } else if (viewId != null && viewId == R.id.mTvVideoVivo) {
      this.openUrl(this.videoUrlVivo);
      StatisticsUtil.INSTANCE.onEvent("hwt_dialog_vivo_click");
    } else if (viewId != null && viewId == R.id.mTvVideoHuawei) {
      this.openUrl(this.videoUrlHuawei);
      StatisticsUtil.INSTANCE.onEvent("hwt_dialog_huawei_click");
    } else if (viewId != null && viewId == R.id.mTvVideoSamsung) {
      this.openUrl(this.videoUrlSamsung);
      StatisticsUtil.INSTANCE.onEvent("hwt_dialog_samsung_click");
    } else if (viewId != null && viewId == R.id.mTvOpen) {
      // Brings up the launcher home screen; NEW_TASK lets the dialog's context start it.
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.HOME");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.getContext().startActivity(intent);
      StatisticsUtil.INSTANCE.onEvent("hwt_dialog_open_click");
    } else if (viewId != null && viewId == R.id.mIvPreview) {
      StatisticsUtil.INSTANCE.onEvent("hwt_dialog_image_click");
      // Huawei or Honor devices get videoUrlHuawei, Mi, Oppo and Vivo get their own link, and
      // every other device falls back to videoUrlSamsung.
      if (!DeviceChecker.isHuawei() && !DeviceChecker.isHonor()) {
        if (DeviceChecker.isMi()) {
          this.openUrl(this.videoUrlMi);
        } else if (DeviceChecker.isOppo()) {
          this.openUrl(this.videoUrlOppo);
        } else if (DeviceChecker.isVivo()) {
          this.openUrl(this.videoUrlVivo);
        } else {
          this.openUrl(this.videoUrlSamsung);
        }
      } else {
        this.openUrl(this.videoUrlHuawei);
      }
    }

    // Reached for every tap after entry, including mIvClose, which has no branch of its own.
    this.startDismissAnimation();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatisticsUtil.INSTANCE.onEvent("hwt_dialog_show");
    // Back and outside touches do nothing, so only a tap can close the dialog.
    this.setCancelable(false);
    this.setCanceledOnTouchOutside(false);
    this.animator.addUpdateListener(this);
    this.binding.mTvVideoMi.setOnClickListener(this);
    this.binding.mTvVideoOppo.setOnClickListener(this);
    this.binding.mTvVideoVivo.setOnClickListener(this);
    this.binding.mTvVideoHuawei.setOnClickListener(this);
    this.binding.mTvVideoSamsung.setOnClickListener(this);
    this.binding.mTvOpen.setOnClickListener(this);
    this.binding.mIvClose.setOnClickListener(this);
    this.binding.mIvPreview.setOnClickListener(this);
    // Duration matches the 0–300 value range; the end listener below is what re-enables clicks.
    this.animator.setDuration(300L);
    this.animator.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(@Nullable Animator animator) {
        HouseWidgetTutorialDialog.this.isEntering = false;
      }
    });
    this.animator.start();
  }

  @Override
  @NotNull
  public DialogParams getDialogParams() {
    FrameLayout root = this.binding.getRoot();
    // The root fills the window, so contentLayout is placed and scaled inside a full-screen frame.
    return new DialogParams(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  // 按动画进度缩放内容区域，并平移到以偏移点为中心展开或收起
  @Override
  public void onAnimationUpdate(@Nullable ValueAnimator animation) {
    // The 92 dp offset moves the horizontal reference point left of the screen centre.
    int offset = DensityUtil.dp2px(92);
    Object value = animation == null ? null : animation.getAnimatedValue();
    Integer animatedValue = value instanceof Integer ? (Integer) value : null;
    // A missing or non-integer animated value counts as progress 0.
    int progress = animatedValue == null ? 0 : animatedValue;
    int width = this.binding.contentLayout.getMeasuredWidth();
    int height = this.binding.contentLayout.getMeasuredHeight();
    int centerScreenTop = (ScreenUtil.getScreenHeight() - height) / 2;
    int centerScreenLeft = (ScreenUtil.getScreenWidth() - width) / 2 - offset;
    // Before contentLayout is measured both sizes are 0, so the view is left unchanged.
    if (height > 0 && width > 0) {
      ConstraintLayout contentLayout = this.binding.contentLayout;
      ViewUtils.disableClipping(contentLayout);
      float scale;
      if (this.isEntering) {
        // Enter scale rises linearly: progress 0 gives 0.05, 150 gives 0.525, 300 gives 1.0.
        scale = progress * 0.95F / 300 + 0.05F;
        this.binding.contentLayout.setScaleY(scale);
        this.binding.contentLayout.setScaleX(scale);
      } else {
        // Exit scale mirrors it: progress 0 gives 1.0 and 300 gives 0.05.
        scale = 1.0F - (float) progress / 300 * 0.95F;
        this.binding.contentLayout.setScaleX(scale);
        this.binding.contentLayout.setScaleY(scale);
      }

      // width / 2 is integer division; with a 1080 px screen, width 800 and offset 276,
      // centerScreenLeft is -136, so at scale 1 left is 536 and translationX is -140, and at scale
      // 0.05 left is 406.8 and translationX is 110.8.
      float left = -centerScreenLeft * scale + width / 2;
      float divisor = 2;
      contentLayout.setTranslationX(left - width * scale / divisor - offset);
      // At scale 1 this gives (screenHeight - height) / 2, rounded by integer division.
      this.binding.contentLayout.setTranslationY(centerScreenTop * scale - height / 2 + height * scale / divisor);
    }

  }

}
