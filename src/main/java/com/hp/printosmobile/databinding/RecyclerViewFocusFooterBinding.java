/*
 * Wraps the recycler_view_focus_footer layout, whose FrameLayout root contains loading,
 * error-with-retry, no-more-data and older-discussions RelativeLayout panels, plus error and
 * no-results text and a retry button. Inflation always runs through bind, which looks up seven
 * children in a fixed order and throws NullPointerException naming the first absent id, so a
 * finished binding has no null fields. The binding only stores the views: it sets no visibility,
 * text or listeners, so which panel shows is left to its users.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class RecyclerViewFocusFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView errorTextView;

  @NonNull
  public final HPTextView noResultsTextView;

  @NonNull
  public final HPButton retryBtn;

  /**
   * errorTextView and retryBtn are found from the root by their own ids, independent of where they
   * sit relative to this layout.
   */
  @NonNull
  public final RelativeLayout rlErrorRetry;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlNoMoreData;

  @NonNull
  public final RelativeLayout rlOlderDiscussionsContainer;

  private RecyclerViewFocusFooterBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView errorTextView, @NonNull HPTextView noResultsTextView,
      @NonNull HPButton retryBtn, @NonNull RelativeLayout rlErrorRetry,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlNoMoreData,
      @NonNull RelativeLayout rlOlderDiscussionsContainer) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.noResultsTextView = noResultsTextView;
    this.retryBtn = retryBtn;
    this.rlErrorRetry = rlErrorRetry;
    this.rlLoading = rlLoading;
    this.rlNoMoreData = rlNoMoreData;
    this.rlOlderDiscussionsContainer = rlOlderDiscussionsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFocusFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewFocusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.recycler_view_focus_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewFocusFooterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.error_text_view;
      HPTextView errorTextView = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.no_results_text_view;
      HPTextView noResultsTextView = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      // A retry view that is not an HPButton fails this cast with ClassCastException instead of
      // reaching the missing-id path.
      HPButton retryBtn = (HPButton) ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.rl_error_retry;
      RelativeLayout rlErrorRetry = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlErrorRetry == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_no_more_data;
      RelativeLayout rlNoMoreData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoMoreData == null) {
        break missingId;
      }

      // Last in order, so its absence is reported only when all six earlier ids were found.
      id = R.id.rl_older_discussions_container;
      RelativeLayout rlOlderDiscussionsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOlderDiscussionsContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed; a root of another type
      // then throws ClassCastException rather than the missing-view error.
      return new RecyclerViewFocusFooterBinding((FrameLayout) rootView, errorTextView, noResultsTextView,
          retryBtn, rlErrorRetry, rlLoading, rlNoMoreData, rlOlderDiscussionsContainer);
    }
    // For example, if rl_loading is absent, id was set to R.id.rl_loading just before the break,
    // so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
