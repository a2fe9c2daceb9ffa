/*
 * Wraps a layout whose only bound view is its FrameLayout root. There are no child ids to check,
 * so binding never fails because a view is missing.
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

public final class ActivityJobsListItemNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityJobsListItemNoMoreDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobsListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view. Attaching is done by
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jobs_list_item_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null rootView and ClassCastException when the root is not a
   * FrameLayout; otherwise it always succeeds.
   */
  @NonNull
  public static ActivityJobsListItemNoMoreDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityJobsListItemNoMoreDataBinding((FrameLayout) rootView);
  }
}
