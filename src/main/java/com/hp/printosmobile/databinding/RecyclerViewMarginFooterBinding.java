/*
 * Wraps the margin footer layout by exposing only its FrameLayout root, with no child views
 * resolved. Inflation follows the usual path: inflate without attaching, optionally add the root
 * to the parent, then bind.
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

public final class RecyclerViewMarginFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecyclerViewMarginFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMarginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewMarginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.recycler_view_margin_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewMarginFooterBinding bind(@NonNull View rootView) {
    // No children are looked up, so this null test and the FrameLayout cast below are the only
    // checks bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerViewMarginFooterBinding((FrameLayout) rootView);
  }
}
