/*
 * Binds a layout with no required child views and keeps only its FrameLayout root, so inflate and
 * bind just wrap the inflated tree.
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

public final class ActivityJobsListItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityJobsListItemLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is attached afterward only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jobs_list_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no ids to resolve, the only checks are the explicit null test and the cast, which throws
   * ClassCastException for a root that is not a FrameLayout.
   */
  @NonNull
  public static ActivityJobsListItemLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityJobsListItemLoadingBinding((FrameLayout) rootView);
  }
}
