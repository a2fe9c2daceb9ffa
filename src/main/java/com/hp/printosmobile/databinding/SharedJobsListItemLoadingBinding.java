/*
 * Binds the shared_jobs_list_item_loading layout, which exposes only its FrameLayout root; with no
 * child fields, bind does no lookups and can only fail on a null or wrongly typed root.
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

public final class SharedJobsListItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SharedJobsListItemLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedJobsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedJobsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_jobs_list_item_loading, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedJobsListItemLoadingBinding bind(@NonNull View rootView) {
    // Needed because a cast of null would succeed and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a FrameLayout throws ClassCastException.
    return new SharedJobsListItemLoadingBinding((FrameLayout) rootView);
  }
}
