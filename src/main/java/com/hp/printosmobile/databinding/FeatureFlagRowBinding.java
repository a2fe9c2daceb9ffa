/*
 * Wraps the feature_flag_row layout, whose root is itself the only bound view, a text view;
 * inflate builds it and hands it to bind, which does no ID lookup, so rootView and tvName are the
 * same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FeatureFlagRowBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView tvName;

  private FeatureFlagRowBinding(@NonNull HPTextView rootView, @NonNull HPTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFlagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_flag_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFlagRowBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so null is rejected here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    HPTextView tvName = (HPTextView) rootView;

    return new FeatureFlagRowBinding((HPTextView) rootView, tvName);
  }
}
