/*
 * Binds the activity_indigo_device_maintenance_issue layout to typed fields, so callers reach its
 * nine named child views without repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind finds each child by id, stops at the first one absent and throws, or
 * else builds a single holder whose fields are final. Callers that already have an inflated tree
 * can call bind directly, and getRoot then returns the same root view that was passed in.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityIndigoDeviceMaintenanceIssueBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, so the ViewBinding contract
   * returns exactly the view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final HPTextView issuesCountTextView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView maintenanceIssuesList;

  @NonNull
  public final HPTextView pressNameTextView;

  @NonNull
  public final LinearLayout printerLayout;

  @NonNull
  public final HPTextView textPrintingState;

  @NonNull
  public final RelativeLayout textPrintingStateLayout;

  /**
   * Private so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ActivityIndigoDeviceMaintenanceIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imagePrinter,
      @NonNull HPTextView issuesCountTextView, @NonNull ProgressBar loadingIndicator,
      @NonNull RecyclerView maintenanceIssuesList, @NonNull HPTextView pressNameTextView,
      @NonNull LinearLayout printerLayout, @NonNull HPTextView textPrintingState,
      @NonNull RelativeLayout textPrintingStateLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imagePrinter = imagePrinter;
    this.issuesCountTextView = issuesCountTextView;
    this.loadingIndicator = loadingIndicator;
    this.maintenanceIssuesList = maintenanceIssuesList;
    this.pressNameTextView = pressNameTextView;
    this.printerLayout = printerLayout;
    this.textPrintingState = textPrintingState;
    this.textPrintingStateLayout = textPrintingStateLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndigoDeviceMaintenanceIssueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root comes back
    // detached and without container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndigoDeviceMaintenanceIssueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the explicit addView below decides whether the view is attached.
    View root = inflater.inflate(R.layout.activity_indigo_device_maintenance_issue, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndigoDeviceMaintenanceIssueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives one exit for every missing view: each check assigns id first, so
    // breaking out leaves id holding the resource that failed.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Checks run in this fixed order, so if both image_printer and text_printing_state are
      // absent, only image_printer is reported.
      id = R.id.image_printer;
      ImageView imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      id = R.id.issues_count_text_view;
      HPTextView issuesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (issuesCountTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.maintenance_issues_list;
      RecyclerView maintenanceIssuesList = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceIssuesList == null) {
        break missingId;
      }

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      id = R.id.printer_layout;
      LinearLayout printerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerLayout == null) {
        break missingId;
      }

      id = R.id.text_printing_state;
      HPTextView textPrintingState = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingState == null) {
        break missingId;
      }

      id = R.id.text_printing_state_layout;
      RelativeLayout textPrintingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingStateLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new ActivityIndigoDeviceMaintenanceIssueBinding((CoordinatorLayout) rootView,
          emptyLayout, imagePrinter, issuesCountTextView, loadingIndicator, maintenanceIssuesList,
          pressNameTextView, printerLayout, textPrintingState, textPrintingStateLayout);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, for
    // example one ending in id/image_printer when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
