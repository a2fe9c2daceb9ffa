/*
 * Binds the support_case_tab layout, a single HPTextView that serves as both root and tabTextView.
 * inflate delegates to bind, which only null-checks and casts the root, so getRoot() and
 * tabTextView return the same view.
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

public final class SupportCaseTabBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView tabTextView;

  private SupportCaseTabBinding(@NonNull HPTextView rootView, @NonNull HPTextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. The view is added to it separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.support_case_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCaseTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made, because the root itself is the tab text view. A root of any other type
    // throws ClassCastException here.
    HPTextView tabTextView = (HPTextView) rootView;

    return new SupportCaseTabBinding((HPTextView) rootView, tabTextView);
  }
}
