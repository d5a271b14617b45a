/*
 * Looks up the two required child views of the classification-list layout and holds them together
 * with its RelativeLayout root. Callers either use inflate, which then calls bind, or call bind on
 * a view that is already inflated. bind stops at the first id it cannot find and throws with that
 * id's resource name.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.tordara.lite.tordara.R;

/**
 * Typed references to the views of activity_tordara_classification_list. Every field is non-null
 * once the object is built through bind.
 */
public final class ActivityTordaraClassificationListBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView tordaraList;

  @NonNull
  public final FMTextView title;

  public ActivityTordaraClassificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView tordaraList, @NonNull FMTextView title) {
    this.rootView = rootView;
    this.tordaraList = tordaraList;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTordaraClassificationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false returns the inflated view itself
    // rather than the parent, while the parent still supplies its layout params. Attaching is done
    // by hand just below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tordara_classification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTordaraClassificationListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this labeled block leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.mRvShimejis;
      RecyclerView tordaraList = rootView.findViewById(id);
      if (tordaraList == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      FMTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityTordaraClassificationListBinding((RelativeLayout) rootView, tordaraList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
