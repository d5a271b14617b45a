/*
 * Holds seven required views of the preview bottom-button layout, added into an existing parent.
 * Callers either use inflate, which appends the layout's contents to parent and binds on parent,
 * or call bind directly on a view that already contains them. bind checks the ids in a fixed order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.tordara.lite.tordara.R;

import java.util.Objects;

/**
 * Binds layout_tordara_preview_bottom_button inside a parent view, and rootView is that parent.
 * Lookups also search the parent's other children, so if an id appears twice the first match wins.
 */
public final class LayoutTordaraPreviewBottomButtonBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout mLLPetOnlyReplace;

  @NonNull
  public final TextView mTvMotionSetting;

  @NonNull
  public final AppCompatTextView mTvPetOpenMulti;

  @NonNull
  public final AppCompatTextView mTvPetReplaceCurrent;

  @NonNull
  public final AppCompatTextView tvBtnClose;

  @NonNull
  public final FMTextView tvBtnOpen;

  @NonNull
  public final AppCompatTextView tvBtnSaveAnimAttr;

  public LayoutTordaraPreviewBottomButtonBinding(@NonNull View rootView,
      @NonNull LinearLayout mLLPetOnlyReplace, @NonNull TextView mTvMotionSetting,
      @NonNull AppCompatTextView mTvPetOpenMulti,
      @NonNull AppCompatTextView mTvPetReplaceCurrent, @NonNull AppCompatTextView tvBtnClose,
      @NonNull FMTextView tvBtnOpen, @NonNull AppCompatTextView tvBtnSaveAnimAttr) {
    this.rootView = rootView;
    this.mLLPetOnlyReplace = mLLPetOnlyReplace;
    this.mTvMotionSetting = mTvMotionSetting;
    this.mTvPetOpenMulti = mTvPetOpenMulti;
    this.mTvPetReplaceCurrent = mTvPetReplaceCurrent;
    this.tvBtnClose = tvBtnClose;
    this.tvBtnOpen = tvBtnOpen;
    this.tvBtnSaveAnimAttr = tvBtnSaveAnimAttr;
  }

  @NonNull
  public static LayoutTordaraPreviewBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation, so a null parent fails with the message parent rather
    // than inside LayoutInflater.
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches to parent because a non-null root is given, and it returns
    // parent, so the binding uses parent as its root.
    inflater.inflate(R.layout.layout_tordara_preview_bottom_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTordaraPreviewBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so after a break it still holds the id
    // whose view was null, for example tv_btn_open when only that view is missing.
    missingId: {
      id = R.id.mLLPetOnlyReplace;
      LinearLayout mLLPetOnlyReplace = rootView.findViewById(id);
      if (mLLPetOnlyReplace == null) {
        break missingId;
      }

      id = R.id.mTvMotionSetting;
      TextView mTvMotionSetting = rootView.findViewById(id);
      if (mTvMotionSetting == null) {
        break missingId;
      }

      id = R.id.mTvPetOpenMulti;
      AppCompatTextView mTvPetOpenMulti = rootView.findViewById(id);
      if (mTvPetOpenMulti == null) {
        break missingId;
      }

      id = R.id.mTvPetReplaceCurrent;
      AppCompatTextView mTvPetReplaceCurrent = rootView.findViewById(id);
      if (mTvPetReplaceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_btn_close;
      AppCompatTextView tvBtnClose = rootView.findViewById(id);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_open;
      FMTextView tvBtnOpen = rootView.findViewById(id);
      if (tvBtnOpen == null) {
        break missingId;
      }

      id = R.id.tv_btn_save_anim_attr;
      AppCompatTextView tvBtnSaveAnimAttr = rootView.findViewById(id);
      if (tvBtnSaveAnimAttr == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View that contains all seven ids can serve as
      // the root.
      return new LayoutTordaraPreviewBottomButtonBinding(rootView, mLLPetOnlyReplace,
          mTvMotionSetting, mTvPetOpenMulti, mTvPetReplaceCurrent, tvBtnClose, tvBtnOpen,
          tvBtnSaveAnimAttr);
    }
    // Reached only by a break out of the block above. The resource name makes the message readable
    // where the raw int id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
