/*
 * Binds the rank breakdown screen, R.layout.activity_rank_breakdown, whose root is a FrameLayout,
 * to six typed references: an error message, a loading indicator, two linear containers, a scroll
 * view and a nested toolbar binding. inflate inflates the layout unattached and delegates to bind.
 * bind checks each id in declaration order and throws naming the first one absent, so a returned
 * instance never holds a missing view.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityRankBreakdownBinding implements ViewBinding {
  /**
   * Same object bind received, typed as FrameLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView errorMsgTextView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final HPScrollView scrollView;

  /**
   * The toolbar include is held as its own binding, so its child views are reached through this
   * object.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private ActivityRankBreakdownBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView errorMsgTextView, @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout panelsContainer, @NonNull LinearLayout parentContainer,
      @NonNull HPScrollView scrollView, @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.errorMsgTextView = errorMsgTextView;
    this.loadingIndicator = loadingIndicator;
    this.panelsContainer = panelsContainer;
    this.parentContainer = parentContainer;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; the view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rank_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these six ids and whose own type is FrameLayout; any
   * other root type makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityRankBreakdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      return new ActivityRankBreakdownBinding((FrameLayout) rootView, errorMsgTextView,
          loadingIndicator, panelsContainer, parentContainer, scrollView, binding_toolbarLayout);
    }
    // id still holds the lookup that failed, so the message names that view; if only the scroll
    // view is absent, it ends in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
