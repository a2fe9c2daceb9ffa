/*
 * Binds the shared_jobs_list_item_error layout, whose FrameLayout root is also exposed as
 * tryAgainButton, so bind needs no child lookup and cannot report a missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;

public final class SharedJobsListItemErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout tryAgainButton;

  private SharedJobsListItemErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tryAgainButton) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedJobsListItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedJobsListItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_jobs_list_item_error, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedJobsListItemErrorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would be built with null in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    FrameLayout tryAgainButton = (FrameLayout) rootView;

    return new SharedJobsListItemErrorBinding((FrameLayout) rootView, tryAgainButton);
  }
}
