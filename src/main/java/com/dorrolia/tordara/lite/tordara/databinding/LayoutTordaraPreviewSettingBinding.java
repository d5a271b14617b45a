/*
 * Binds the preview-settings layout: inflate adds the layout into a parent and then calls bind on
 * that parent, while bind can also be called on any view that already holds the layout. bind looks
 * up each child by id in a fixed order. It either returns a binding holding every view or throws
 * naming the first id it could not find. The binding keeps only final references, so it never
 * re-queries the view tree after construction.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorrolia.tordara.lite.tordara.R;

/**
 * Holds the views of layout_tordara_preview_setting, each found once by id so callers never repeat
 * findViewById.
 */
public final class LayoutTordaraPreviewSettingBinding {
  /**
   * After inflate this is the parent ViewGroup itself, not a new child view, because inflate binds
   * against parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView alphaProgressTv;

  @NonNull
  public final SeekBar seekBarPetSize;

  @NonNull
  public final SeekBar seekBarPetTransparency;

  @NonNull
  public final TextView tvPetAlpha;

  @NonNull
  public final TextView tvPetSize;

  @NonNull
  public final AppCompatTextView tvPetSpeedFast;

  @NonNull
  public final AppCompatTextView tvPetSpeedMiddle;

  @NonNull
  public final AppCompatTextView tvPetSpeedSlow;

  @NonNull
  public final TextView petAlphaTv;

  @NonNull
  public final TextView petSizeTv;

  @NonNull
  public final TextView sizeProgressTv;

  /**
   * Stores the views as given; bind is the path that checks each one for null before calling this.
   */
  public LayoutTordaraPreviewSettingBinding(@NonNull View rootView, @NonNull TextView alphaProgressTv,
      @NonNull SeekBar seekBarPetSize, @NonNull SeekBar seekBarPetTransparency,
      @NonNull TextView tvPetAlpha, @NonNull TextView tvPetSize,
      @NonNull AppCompatTextView tvPetSpeedFast, @NonNull AppCompatTextView tvPetSpeedMiddle,
      @NonNull AppCompatTextView tvPetSpeedSlow, @NonNull TextView petAlphaTv,
      @NonNull TextView petSizeTv, @NonNull TextView sizeProgressTv) {
    this.rootView = rootView;
    this.alphaProgressTv = alphaProgressTv;
    this.seekBarPetSize = seekBarPetSize;
    this.seekBarPetTransparency = seekBarPetTransparency;
    this.tvPetAlpha = tvPetAlpha;
    this.tvPetSize = tvPetSize;
    this.tvPetSpeedFast = tvPetSpeedFast;
    this.tvPetSpeedMiddle = tvPetSpeedMiddle;
    this.tvPetSpeedSlow = tvPetSpeedSlow;
    this.petAlphaTv = petAlphaTv;
    this.petSizeTv = petSizeTv;
    this.sizeProgressTv = sizeProgressTv;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent, so callers must
   * not add them to it again.
   */
  @NonNull
  public static LayoutTordaraPreviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this throws a
    // NullPointerException naming the argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_tordara_preview_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTordaraPreviewSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when break leaves the labelled block, id still
    // holds the id that failed; a view found with the wrong type throws ClassCastException at its
    // cast instead.
    missingId: {
      id = R.id.alpha_progress_tv;
      TextView alphaProgressTv = (TextView) rootView.findViewById(id);
      if (alphaProgressTv == null) {
        break missingId;
      }

      id = R.id.mSeekBarPetSize;
      SeekBar seekBarPetSize = (SeekBar) rootView.findViewById(id);
      if (seekBarPetSize == null) {
        break missingId;
      }

      id = R.id.mSeekBarPetTransparency;
      SeekBar seekBarPetTransparency = (SeekBar) rootView.findViewById(id);
      if (seekBarPetTransparency == null) {
        break missingId;
      }

      id = R.id.mTvPetAlpha;
      TextView tvPetAlpha = (TextView) rootView.findViewById(id);
      if (tvPetAlpha == null) {
        break missingId;
      }

      id = R.id.mTvPetSize;
      TextView tvPetSize = (TextView) rootView.findViewById(id);
      if (tvPetSize == null) {
        break missingId;
      }

      id = R.id.mTvPetSpeedFast;
      AppCompatTextView tvPetSpeedFast = (AppCompatTextView) rootView.findViewById(id);
      if (tvPetSpeedFast == null) {
        break missingId;
      }

      id = R.id.mTvPetSpeedMiddle;
      AppCompatTextView tvPetSpeedMiddle = (AppCompatTextView) rootView.findViewById(id);
      if (tvPetSpeedMiddle == null) {
        break missingId;
      }

      id = R.id.mTvPetSpeedSlow;
      AppCompatTextView tvPetSpeedSlow = (AppCompatTextView) rootView.findViewById(id);
      if (tvPetSpeedSlow == null) {
        break missingId;
      }

      id = R.id.pet_alpha_tv;
      TextView petAlphaTv = (TextView) rootView.findViewById(id);
      if (petAlphaTv == null) {
        break missingId;
      }

      id = R.id.pet_size_tv;
      TextView petSizeTv = (TextView) rootView.findViewById(id);
      if (petSizeTv == null) {
        break missingId;
      }

      id = R.id.size_progress_tv;
      TextView sizeProgressTv = (TextView) rootView.findViewById(id);
      if (sizeProgressTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new LayoutTordaraPreviewSettingBinding(rootView, alphaProgressTv, seekBarPetSize,
          seekBarPetTransparency, tvPetAlpha, tvPetSize, tvPetSpeedFast, tvPetSpeedMiddle,
          tvPetSpeedSlow, petAlphaTv, petSizeTv, sizeProgressTv);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message;
    // only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
