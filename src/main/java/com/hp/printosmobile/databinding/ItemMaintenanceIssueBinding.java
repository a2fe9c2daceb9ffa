/*
 * Binds the item_maintenance_issue layout: a CardView root with three text views, a plain View and
 * an ImageView, all required. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds the five children in order and returns a binding that holds them, or throws with the
 * first missing id's name if any is absent. The fields are final, so each binding refers to
 * exactly one inflated card.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemMaintenanceIssueBinding implements ViewBinding {
  /**
   * The card root, obtained by casting the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView lastPerformedTextView;

  @NonNull
  public final HPTextView routineIdTextView;

  /**
   * A plain View, so the layout may use any view type here as long as it has this id.
   */
  @NonNull
  public final View severityIndicator;

  @NonNull
  public final HPTextView subsystemTextView;

  @NonNull
  public final ImageView timeResolutionIndicator;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private ItemMaintenanceIssueBinding(@NonNull CardView rootView,
      @NonNull HPTextView lastPerformedTextView, @NonNull HPTextView routineIdTextView,
      @NonNull View severityIndicator, @NonNull HPTextView subsystemTextView,
      @NonNull ImageView timeResolutionIndicator) {
    this.rootView = rootView;
    this.lastPerformedTextView = lastPerformedTextView;
    this.routineIdTextView = routineIdTextView;
    this.severityIndicator = severityIndicator;
    this.subsystemTextView = subsystemTextView;
    this.timeResolutionIndicator = timeResolutionIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams, while attachToRoot false keeps the card as
    // the returned view for bind.
    View root = inflater.inflate(R.layout.item_maintenance_issue, parent, false);
    // addView is called on parent, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceIssueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Each step sets id before its search. If last_performed_text_view and routine_id_text_view
      // are found but severity_indicator is not, the break leaves id at R.id.severity_indicator
      // and the two remaining lookups are skipped.
      id = R.id.last_performed_text_view;
      HPTextView lastPerformedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPerformedTextView == null) {
        break missingId;
      }

      id = R.id.routine_id_text_view;
      HPTextView routineIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (routineIdTextView == null) {
        break missingId;
      }

      id = R.id.severity_indicator;
      View severityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (severityIndicator == null) {
        break missingId;
      }

      id = R.id.subsystem_text_view;
      HPTextView subsystemTextView = ViewBindings.findChildViewById(rootView, id);
      if (subsystemTextView == null) {
        break missingId;
      }

      id = R.id.time_resolution_indicator;
      ImageView timeResolutionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeResolutionIndicator == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast then throws ClassCastException if the
      // root is not a CardView.
      return new ItemMaintenanceIssueBinding((CardView) rootView, lastPerformedTextView,
          routineIdTextView, severityIndicator, subsystemTextView, timeResolutionIndicator);
    }
    // Resolves the failing id to its package:id/entry name, such as one ending in
    // id/subsystem_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
