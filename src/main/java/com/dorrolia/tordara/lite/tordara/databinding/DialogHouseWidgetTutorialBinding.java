/*
 * Holds typed references to the views of the dialog_house_widget_tutorial layout under a
 * FrameLayout root: a ConstraintLayout content area, two TextViews, two ImageViews, five
 * AppCompatTextViews and a FlexboxLayout. inflate builds the layout without attaching it,
 * optionally adds it to the parent, then passes it to bind. bind looks up the eleven ids one after
 * another. It either returns a fully populated object or throws a NullPointerException naming the
 * first id it could not find, so no partly filled instance is built.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.tordara.lite.tordara.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Fields are final and set once by the constructor, so a binding never changes which views it
 * points at, though the views themselves stay mutable.
 */
public final class DialogHouseWidgetTutorialBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView mDialogTitle;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ImageView mIvPreview;

  @NonNull
  public final TextView mTvOpen;

  @NonNull
  public final AppCompatTextView mTvVideoHuawei;

  @NonNull
  public final AppCompatTextView mTvVideoMi;

  @NonNull
  public final AppCompatTextView mTvVideoOppo;

  @NonNull
  public final AppCompatTextView mTvVideoSamsung;

  @NonNull
  public final AppCompatTextView mTvVideoVivo;

  @NonNull
  public final FlexboxLayout mTvVideos;

  /**
   * The constructor does no checks of its own; bind is the path that enforces the non-null
   * contract the annotations declare.
   */
  public DialogHouseWidgetTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView mDialogTitle,
      @NonNull ImageView mIvClose, @NonNull ImageView mIvPreview, @NonNull TextView mTvOpen,
      @NonNull AppCompatTextView mTvVideoHuawei, @NonNull AppCompatTextView mTvVideoMi,
      @NonNull AppCompatTextView mTvVideoOppo, @NonNull AppCompatTextView mTvVideoSamsung,
      @NonNull AppCompatTextView mTvVideoVivo, @NonNull FlexboxLayout mTvVideos) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mDialogTitle = mDialogTitle;
    this.mIvClose = mIvClose;
    this.mIvPreview = mIvPreview;
    this.mTvOpen = mTvOpen;
    this.mTvVideoHuawei = mTvVideoHuawei;
    this.mTvVideoMi = mTvVideoMi;
    this.mTvVideoOppo = mTvVideoOppo;
    this.mTvVideoSamsung = mTvVideoSamsung;
    this.mTvVideoVivo = mTvVideoVivo;
    this.mTvVideos = mTvVideos;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseWidgetTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned View is the layout's own root, and the parent only
    // supplies layout params. Attaching happens below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_house_widget_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseWidgetTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break out of this labeled block leaves id on the view
    // that failed. For example, it holds mIvClose if that image is absent, even when later views
    // would also be missing.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mDialogTitle;
      TextView mDialogTitle = rootView.findViewById(id);
      if (mDialogTitle == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mIvPreview;
      ImageView mIvPreview = rootView.findViewById(id);
      if (mIvPreview == null) {
        break missingId;
      }

      id = R.id.mTvOpen;
      TextView mTvOpen = rootView.findViewById(id);
      if (mTvOpen == null) {
        break missingId;
      }

      id = R.id.mTvVideoHuawei;
      AppCompatTextView mTvVideoHuawei = rootView.findViewById(id);
      if (mTvVideoHuawei == null) {
        break missingId;
      }

      id = R.id.mTvVideoMi;
      AppCompatTextView mTvVideoMi = rootView.findViewById(id);
      if (mTvVideoMi == null) {
        break missingId;
      }

      id = R.id.mTvVideoOppo;
      AppCompatTextView mTvVideoOppo = rootView.findViewById(id);
      if (mTvVideoOppo == null) {
        break missingId;
      }

      id = R.id.mTvVideoSamsung;
      AppCompatTextView mTvVideoSamsung = rootView.findViewById(id);
      if (mTvVideoSamsung == null) {
        break missingId;
      }

      id = R.id.mTvVideoVivo;
      AppCompatTextView mTvVideoVivo = rootView.findViewById(id);
      if (mTvVideoVivo == null) {
        break missingId;
      }

      id = R.id.mTvVideos;
      FlexboxLayout mTvVideos = rootView.findViewById(id);
      if (mTvVideos == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new DialogHouseWidgetTutorialBinding((FrameLayout) rootView, contentLayout,
          mDialogTitle, mIvClose, mIvPreview, mTvOpen, mTvVideoHuawei, mTvVideoMi, mTvVideoOppo,
          mTvVideoSamsung, mTvVideoVivo, mTvVideos);
    }
    // Reached only through a break; getResourceName resolves the failed id into its full name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
