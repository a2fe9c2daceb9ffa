/*
 * Binds the panel_consumables_report layout, a ConstraintLayout root holding an icon and a text
 * view. Both inflate overloads inflate the layout and pass its root to bind. bind finds the two
 * children by id, in order, and creates the binding only if both exist.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelConsumablesReportBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; unlike the children, it is never looked up, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HPTextView printedJobsTextView;

  private PanelConsumablesReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull HPTextView printedJobsTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.printedJobsTextView = printedJobsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelConsumablesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelConsumablesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the panel root itself; a parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.panel_consumables_report, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding icon and printed_jobs_text_view; the root must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PanelConsumablesReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.printed_jobs_text_view;
      HPTextView printedJobsTextView = ViewBindings.findChildViewById(rootView, id);
      if (printedJobsTextView == null) {
        break missingId;
      }

      return new PanelConsumablesReportBinding((ConstraintLayout) rootView, icon,
          printedJobsTextView);
    }
    // If icon is missing, id is R.id.icon and printed_jobs_text_view is never looked up, so the
    // message names id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
