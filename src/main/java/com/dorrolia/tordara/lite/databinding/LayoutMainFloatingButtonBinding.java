/*
 * Binds the three required views of the floating-button layout. inflate adds the layout to a given
 * parent, then bind looks the views up under that parent, so the parent itself becomes rootView.
 * bind checks each id in turn and throws, naming the first one it cannot find.
 */
package com.dorrolia.tordara.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrolia.tordara.lite.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class LayoutMainFloatingButtonBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final View overlay;

  @NonNull
  public final View rootView;

  public LayoutMainFloatingButtonBinding(@NonNull View rootView, @NonNull FloatingActionButton fab,
      @NonNull View overlay, @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.fab = fab;
    this.overlay = overlay;
    this.animation = animation;
  }

  @NonNull
  public static LayoutMainFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation. This two-argument
    // inflate overload attaches the layout whenever a root is given, so the layout always ends up
    // inside parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_main_floating_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMainFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was missing.
    // For example, if fab is found but overlay is not, the error reports overlay's resource name.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      return new LayoutMainFloatingButtonBinding(rootView, fab, overlay, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
