/*
 * Gives typed access to the footer layout's views: an error area with its text and retry button, a
 * loading area with a progress bar, and a no-results area with its text, all under a FrameLayout
 * root. Both inflate overloads build the layout and pass its root to bind. Callers can also pass
 * an existing root to bind directly. bind resolves every child by id and fails on the first one
 * that is absent. The public fields then hold those children, so callers reach them without
 * further lookups.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class RecyclerViewFooterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final HPTextView errorTextView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RelativeLayout noResultsLayout;

  @NonNull
  public final HPTextView noResultsTextView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final HPButton retryBtn;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private RecyclerViewFooterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorLayout, @NonNull HPTextView errorTextView,
      @NonNull FrameLayout loadingLayout, @NonNull RelativeLayout noResultsLayout,
      @NonNull HPTextView noResultsTextView, @NonNull ProgressBar pb, @NonNull HPButton retryBtn) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.loadingLayout = loadingLayout;
    this.noResultsLayout = noResultsLayout;
    this.noResultsTextView = noResultsTextView;
    this.pb = pb;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RecyclerViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.recycler_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind reads the children from the freshly inflated root, so a missing id surfaces here as a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static RecyclerViewFooterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if error_layout and error_text_view resolve but loading_layout does not,
    // the block exits with id = R.id.loading_layout.
    missingId: {
      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      HPTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_results_layout;
      RelativeLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.no_results_text_view;
      HPTextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      HPButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and it throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new RecyclerViewFooterBinding((FrameLayout) rootView, errorLayout, errorTextView,
          loadingLayout, noResultsLayout, noResultsTextView, pb, retryBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
