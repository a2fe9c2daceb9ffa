/*
 * Binds the splash layout: a FrameLayout root with an ImageView, an HPTextView and a SnowfallView
 * from the com.jetradarmobile.snowfall package. Both inflate overloads end in bind. bind finds the
 * three children in order and throws with the resource name of the first one missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.jetradarmobile.snowfall.SnowfallView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final HPTextView betaMsgTextView;

  /**
   * Typed as SnowfallView, so callers can use its own methods without casting.
   */
  @NonNull
  public final SnowfallView snowfall;

  /**
   * Private, so only bind creates instances, once all three children are found.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull HPTextView betaMsgTextView, @NonNull SnowfallView snowfall) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.betaMsgTextView = betaMsgTextView;
    this.snowfall = snowfall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // If snowfall were missing, app_logo and beta_msg_text_view would be found first, and the
    // exception would name R.id.snowfall.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.beta_msg_text_view;
      HPTextView betaMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (betaMsgTextView == null) {
        break missingId;
      }

      id = R.id.snowfall;
      SnowfallView snowfall = ViewBindings.findChildViewById(rootView, id);
      if (snowfall == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws if the root is not a
      // FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, appLogo, betaMsgTextView, snowfall);
    }
    // The resource name of the failed id makes the message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
