/*
 * Binds the historical support cases screen, whose constraint-layout root holds a cases list, an
 * empty-state text, a progress bar and two included layouts: an error layout and a menu toolbar.
 * bind checks five ids in order. For each include, it wraps the found include root with that
 * layout's own binding class, so errorLayout and includes expose nested bindings rather than plain
 * views. The first absent id aborts binding with a NullPointerException naming it, and an
 * exception from a nested bind propagates unchanged.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityHistoricalSupportCasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView casesList;

  @NonNull
  public final HPTextView emptyMsgTextView;

  /**
   * A nested binding over the included error layout; its views and its root are reached through
   * this object.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  /**
   * Named after the include's id and holds the nested toolbar binding for that include.
   */
  @NonNull
  public final MenuToolbarBinding includes;

  @NonNull
  public final ProgressBar loadingIndicator;

  private ActivityHistoricalSupportCasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView casesList, @NonNull HPTextView emptyMsgTextView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull MenuToolbarBinding includes,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.casesList = casesList;
    this.emptyMsgTextView = emptyMsgTextView;
    this.errorLayout = errorLayout;
    this.includes = includes;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalSupportCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalSupportCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_historical_support_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalSupportCasesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.cases_list;
      RecyclerView casesList = ViewBindings.findChildViewById(rootView, id);
      if (casesList == null) {
        break missingId;
      }

      id = R.id.empty_msg_text_view;
      HPTextView emptyMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTextView == null) {
        break missingId;
      }

      // Includes are located by the id on the include tag and then bound separately just below.
      // The null check must come first because the nested bind is given the found view.
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.includes;
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      MenuToolbarBinding binding_includes = MenuToolbarBinding.bind(includes);

      // The progress bar is checked last, after both includes are bound, so an absent include is
      // reported before it even when both are missing.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityHistoricalSupportCasesBinding((ConstraintLayout) rootView, casesList,
          emptyMsgTextView, binding_errorLayout, binding_includes, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
