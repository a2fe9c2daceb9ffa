/*
 * Holds typed references to the views of the fragment_break_down_histogram layout: a progress bar,
 * a linear panel container, the frame root and a scroll view. Callers either call inflate, which
 * builds the layout and passes its root to bind, or call bind on a root they already have. bind
 * looks up each child by ID in a fixed order and either returns a binding with every field set or
 * throws.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

public final class FragmentBreakDownHistogramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final HPScrollView scrollView;

  private FragmentBreakDownHistogramBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull LinearLayout panelsContainer,
      @NonNull FrameLayout parentContainer, @NonNull HPScrollView scrollView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.panelsContainer = panelsContainer;
    this.parentContainer = parentContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakDownHistogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakDownHistogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the call returns the layout's
    // own root, which bind expects. parent is still supplied so the root gets layout parameters
    // from it. The separate addView below means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_break_down_histogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakDownHistogramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      // parentContainer is the root view itself, taken by cast rather than by lookup, so it needs
      // no missing check. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout parentContainer = (FrameLayout) rootView;

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentBreakDownHistogramBinding((FrameLayout) rootView, loadingView,
          panelsContainer, parentContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
