/*
 * Inflates or binds to the production_snapshot_content_indigo layout and exposes its views as
 * typed fields: a LinearLayout root, a text view for the number of printing presses, and two
 * nested ItemPrintAttemptSummaryBinding objects for the completed and queued entries. Both inflate
 * overloads end in bind. bind resolves every child before it builds the object, so a returned
 * binding never has a null field, and a missing child makes bind throw instead of return.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ProductionSnapshotContentIndigoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included view with id completed; its own children are resolved when
   * this binding is built.
   */
  @NonNull
  public final ItemPrintAttemptSummaryBinding completed;

  @NonNull
  public final HPTextView numberOfPrintingPresses;

  /**
   * Not found by lookup: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout productionSnapshotContent;

  @NonNull
  public final ItemPrintAttemptSummaryBinding queued;

  private ProductionSnapshotContentIndigoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPrintAttemptSummaryBinding completed,
      @NonNull HPTextView numberOfPrintingPresses, @NonNull LinearLayout productionSnapshotContent,
      @NonNull ItemPrintAttemptSummaryBinding queued) {
    this.rootView = rootView;
    this.completed = completed;
    this.numberOfPrintingPresses = numberOfPrintingPresses;
    this.productionSnapshotContent = productionSnapshotContent;
    this.queued = queued;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionSnapshotContentIndigoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionSnapshotContentIndigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // without adding the view; the add happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.production_snapshot_content_indigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionSnapshotContentIndigoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      View completed;
      id = R.id.completed;
      // Each id is written to the shared id variable before its lookup, so on a break it still
      // names the child that was not found; children are checked in this fixed order, so the first
      // missing one is reported.
      completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }
      // Binding the included view can itself throw if one of its own required children is missing.
      ItemPrintAttemptSummaryBinding binding_completed = ItemPrintAttemptSummaryBinding.bind(completed);

      id = R.id.number_of_printing_presses;
      HPTextView numberOfPrintingPresses = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberOfPrintingPresses == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the queued
      // lookup runs.
      LinearLayout productionSnapshotContent = (LinearLayout) rootView;

      id = R.id.queued;
      View queued = ViewBindings.findChildViewById(rootView, id);
      if (queued == null) {
        break missingId;
      }
      ItemPrintAttemptSummaryBinding binding_queued = ItemPrintAttemptSummaryBinding.bind(queued);

      return new ProductionSnapshotContentIndigoBinding((LinearLayout) rootView, binding_completed,
          numberOfPrintingPresses, productionSnapshotContent, binding_queued);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
