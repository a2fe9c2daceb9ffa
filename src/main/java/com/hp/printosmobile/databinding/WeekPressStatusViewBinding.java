/*
 * Binds the week_press_status_view layout: a LinearLayout root holding two HPTextViews,
 * days_ago_text_view and press_name_text_view, and an ImageView, status_indicator_image_view.
 * inflate builds the tree and passes its root to bind, which looks the three children up in that
 * order and returns a binding only if all are found. Unlike the other multi-view bindings here,
 * the root is not also kept in a public field and is reachable only through getRoot.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WeekPressStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView daysAgoTextView;

  @NonNull
  public final HPTextView pressNameTextView;

  @NonNull
  public final ImageView statusIndicatorImageView;

  private WeekPressStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView daysAgoTextView, @NonNull HPTextView pressNameTextView,
      @NonNull ImageView statusIndicatorImageView) {
    this.rootView = rootView;
    this.daysAgoTextView = daysAgoTextView;
    this.pressNameTextView = pressNameTextView;
    this.statusIndicatorImageView = statusIndicatorImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekPressStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekPressStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_press_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekPressStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the first child not found. For example, with the days-ago text present
    // but press_name_text_view missing, id is R.id.press_name_text_view, and the status image is
    // never looked up.
    missingId: {
      id = R.id.days_ago_text_view;
      HPTextView daysAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysAgoTextView == null) {
        break missingId;
      }

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      id = R.id.status_indicator_image_view;
      ImageView statusIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new WeekPressStatusViewBinding((LinearLayout) rootView, daysAgoTextView,
          pressNameTextView, statusIndicatorImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
