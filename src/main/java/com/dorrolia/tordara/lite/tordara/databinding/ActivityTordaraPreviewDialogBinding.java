/*
 * Collects the required views of the preview dialog layout, including three preview widget types
 * and a nickname row, under a FrameLayout root. inflate inflates the layout without attaching it,
 * attaches it by hand when asked, then hands it to bind. bind checks six ids in a fixed order,
 * stops at the first one missing and reports its resource name in a NullPointerException. Both
 * root fields point at the inflated top view, so either can be used where the frame itself is
 * needed.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.preview.widget.TordaraPreviewBottomButton;
import com.dorrolia.tordara.lite.tordara.preview.widget.TordaraPreviewLayout;
import com.dorrolia.tordara.lite.tordara.preview.widget.TordaraPreviewSettingLayout;

/**
 * Typed references to the views of activity_tordara_preview_dialog. root and rootView hold the
 * same FrameLayout.
 */
public final class ActivityTordaraPreviewDialogBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TordaraPreviewBottomButton layoutTordaraBottomButton;

  @NonNull
  public final TordaraPreviewLayout layoutTordaraPreview;

  @NonNull
  public final TordaraPreviewSettingLayout layoutTordaraSetting;

  @NonNull
  public final LinearLayout mNicknameLayout;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvNickname;

  public ActivityTordaraPreviewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TordaraPreviewBottomButton layoutTordaraBottomButton,
      @NonNull TordaraPreviewLayout layoutTordaraPreview,
      @NonNull TordaraPreviewSettingLayout layoutTordaraSetting,
      @NonNull LinearLayout mNicknameLayout, @NonNull FrameLayout root,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutTordaraBottomButton = layoutTordaraBottomButton;
    this.layoutTordaraPreview = layoutTordaraPreview;
    this.layoutTordaraSetting = layoutTordaraSetting;
    this.mNicknameLayout = mNicknameLayout;
    this.root = root;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTordaraPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the inflated view itself, not parent, and lets the
    // parent supply layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tordara_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTordaraPreviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view and the
    // message below names it.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_tordara_bottom_button;
      TordaraPreviewBottomButton layoutTordaraBottomButton = rootView.findViewById(id);
      if (layoutTordaraBottomButton == null) {
        break missingId;
      }

      id = R.id.layout_tordara_preview;
      TordaraPreviewLayout layoutTordaraPreview = rootView.findViewById(id);
      if (layoutTordaraPreview == null) {
        break missingId;
      }

      id = R.id.layout_tordara_setting;
      TordaraPreviewSettingLayout layoutTordaraSetting = rootView.findViewById(id);
      if (layoutTordaraSetting == null) {
        break missingId;
      }

      id = R.id.mNicknameLayout;
      LinearLayout mNicknameLayout = rootView.findViewById(id);
      if (mNicknameLayout == null) {
        break missingId;
      }

      // root is not looked up by id. It is the same view as rootView, cast to FrameLayout, so a
      // root of another type throws ClassCastException here, before the last lookup runs.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The constructor receives the inflated root twice, once as rootView and once as root.
      return new ActivityTordaraPreviewDialogBinding((FrameLayout) rootView, contentLayout,
          layoutTordaraBottomButton, layoutTordaraPreview, layoutTordaraSetting, mNicknameLayout,
          root, tvNickname);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
