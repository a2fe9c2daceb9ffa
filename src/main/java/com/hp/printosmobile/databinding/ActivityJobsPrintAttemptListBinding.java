/*
 * Gives typed handles to the three views of the print-attempt list layout: a progress bar, a
 * no-data text view and a RecyclerView. inflate builds the layout and passes its root to bind,
 * which finds each child by id and builds the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityJobsPrintAttemptListBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView noDataTextView;

  @NonNull
  public final RecyclerView printAttemptList;

  private ActivityJobsPrintAttemptListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull HPTextView noDataTextView,
      @NonNull RecyclerView printAttemptList) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.noDataTextView = noDataTextView;
    this.printAttemptList = printAttemptList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobsPrintAttemptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsPrintAttemptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; attachment, when asked for, is done by
    // addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_jobs_print_attempt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobsPrintAttemptListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_text_view;
      HPTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.print_attempt_list;
      RecyclerView printAttemptList = ViewBindings.findChildViewById(rootView, id);
      if (printAttemptList == null) {
        break missingId;
      }

      // Only reached with all three children found, so no field is ever null.
      return new ActivityJobsPrintAttemptListBinding((CoordinatorLayout) rootView,
          loadingIndicator, noDataTextView, printAttemptList);
    }
    // The name comes from the resources of the root's context, for example
    // package:id/loading_indicator when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
