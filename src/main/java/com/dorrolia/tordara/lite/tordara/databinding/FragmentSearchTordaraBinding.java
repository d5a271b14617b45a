/*
 * Binds the search fragment layout under a ConstraintLayout root: a LinearLayout, an EditText, an
 * ImageView, a RecyclerView and two TextViews. inflate creates the view detached, attaches it when
 * requested, then calls bind. bind checks six ids in order and throws at the first missing one, so
 * a returned binding never holds a null view.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolia.tordara.lite.tordara.R;

/**
 * Typed references to the views of fragment_search_tordara. Both mEmptyLayout and mRv are
 * required, so the empty-state view must stay in the tree even while results show.
 */
public final class FragmentSearchTordaraBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mEmptyLayout;

  @NonNull
  public final EditText mEtInputSearch;

  @NonNull
  public final ImageView mIvBtnBack;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final TextView mTvBtnSearch;

  @NonNull
  public final TextView mTvEmptyBtn;

  public FragmentSearchTordaraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mEmptyLayout, @NonNull EditText mEtInputSearch,
      @NonNull ImageView mIvBtnBack, @NonNull RecyclerView mRv, @NonNull TextView mTvBtnSearch,
      @NonNull TextView mTvEmptyBtn) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.mEtInputSearch = mEtInputSearch;
    this.mIvBtnBack = mIvBtnBack;
    this.mRv = mRv;
    this.mTvBtnSearch = mTvBtnSearch;
    this.mTvEmptyBtn = mTvEmptyBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTordaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent. The
    // explicit addView below attaches it, and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_tordara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTordaraBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break leaves id pointing at the missing view. If mRv
    // were absent, for instance, the checks for mTvBtnSearch and mTvEmptyBtn never run.
    missingId: {
      id = R.id.mEmptyLayout;
      LinearLayout mEmptyLayout = rootView.findViewById(id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mEtInputSearch;
      EditText mEtInputSearch = rootView.findViewById(id);
      if (mEtInputSearch == null) {
        break missingId;
      }

      id = R.id.mIvBtnBack;
      ImageView mIvBtnBack = rootView.findViewById(id);
      if (mIvBtnBack == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = rootView.findViewById(id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.mTvBtnSearch;
      TextView mTvBtnSearch = rootView.findViewById(id);
      if (mTvBtnSearch == null) {
        break missingId;
      }

      id = R.id.mTvEmptyBtn;
      TextView mTvEmptyBtn = rootView.findViewById(id);
      if (mTvEmptyBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type raises
      // ClassCastException rather than the missing-view message.
      return new FragmentSearchTordaraBinding((ConstraintLayout) rootView, mEmptyLayout,
          mEtInputSearch, mIvBtnBack, mRv, mTvBtnSearch, mTvEmptyBtn);
    }
    // getResourceName converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
