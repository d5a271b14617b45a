/*
 * Finds the five required views of the home fragment layout and keeps them with its
 * ConstraintLayout root. inflate inflates without attaching, optionally adds the result to the
 * parent, and delegates to bind. bind walks the ids in a fixed order and either builds the object
 * or throws for the first absent view.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;

/**
 * Typed references to the views of fragment_home. The field names do not follow the layout ids.
 * iv_btn_house_widget, iv_btn_search, lottie_QA, mTitle and rv_tordara map to these fields in that
 * order.
 */
public final class FragmentHomeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView houseWidgetButton;

  @NonNull
  public final FMImageView searchButton;

  @NonNull
  public final LottieAnimationView lottieQA;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView tordaraList;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView houseWidgetButton, @NonNull FMImageView searchButton,
      @NonNull LottieAnimationView lottieQA, @NonNull TextView title,
      @NonNull RecyclerView tordaraList) {
    this.rootView = rootView;
    this.houseWidgetButton = houseWidgetButton;
    this.searchButton = searchButton;
    this.lottieQA = lottieQA;
    this.title = title;
    this.tordaraList = tordaraList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflated view itself is returned, not the parent, and the
    // parent still provides layout params. With attachToParent true, a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that leaving the block by break points it at the view that
    // could not be found.
    missingId: {
      id = R.id.iv_btn_house_widget;
      FMImageView houseWidgetButton = rootView.findViewById(id);
      if (houseWidgetButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_search;
      FMImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.lottie_QA;
      LottieAnimationView lottieQA = rootView.findViewById(id);
      if (lottieQA == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rv_tordara;
      RecyclerView tordaraList = rootView.findViewById(id);
      if (tordaraList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, else ClassCastException is thrown. The
      // five locals reach the constructor in field order.
      return new FragmentHomeBinding((ConstraintLayout) rootView, houseWidgetButton, searchButton,
          lottieQA, title, tordaraList);
    }
    // Only reached after a break. The message carries the full resource name of the missing id,
    // such as the one for rv_tordara when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
