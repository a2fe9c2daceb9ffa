/*
 * Binds the shared_jobs_list_item_no_more_data layout, exposing nothing but its FrameLayout root,
 * so construction depends only on the root being a non-null FrameLayout.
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

public final class SharedJobsListItemNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SharedJobsListItemNoMoreDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedJobsListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedJobsListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters even when the root is not
    // attached to it.
    View root = inflater.inflate(R.layout.shared_jobs_list_item_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedJobsListItemNoMoreDataBinding bind(@NonNull View rootView) {
    // Guards the cast below, which would otherwise accept null without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SharedJobsListItemNoMoreDataBinding((FrameLayout) rootView);
  }
}
