/*
 * Finds a cover image and a RecyclerView that the layout places into a caller-supplied parent.
 * inflate adds the layout's content directly to the parent and then binds against the parent, so
 * both lookups search the parent's whole subtree.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;

import java.util.Objects;

/**
 * Binds layout_tordara_preview inside a parent view. rootView is that parent, and there is no
 * getRoot.
 */
public final class LayoutTordaraPreviewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView ivShimejimCover;

  @NonNull
  public final RecyclerView rvTordaraList;

  public LayoutTordaraPreviewBinding(@NonNull View rootView,
      @NonNull FMImageView ivShimejimCover, @NonNull RecyclerView rvTordaraList) {
    this.rootView = rootView;
    this.ivShimejimCover = ivShimejimCover;
    this.rvTordaraList = rvTordaraList;
  }

  @NonNull
  public static LayoutTordaraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null here, because the layout is always attached to it. A null parent
    // throws NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent and returns parent, which is why bind receives
    // parent rather than a new root.
    inflater.inflate(R.layout.layout_tordara_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTordaraPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shimejim_cover;
      FMImageView ivShimejimCover = rootView.findViewById(id);
      if (ivShimejimCover == null) {
        break missingId;
      }

      id = R.id.rv_tordara_list;
      RecyclerView rvTordaraList = rootView.findViewById(id);
      if (rvTordaraList == null) {
        break missingId;
      }

      // No cast is made, so any View type can serve as the root.
      return new LayoutTordaraPreviewBinding(rootView, ivShimejimCover, rvTordaraList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
