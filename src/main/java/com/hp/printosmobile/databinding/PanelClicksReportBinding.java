/*
 * Binds the panel_clicks_report layout, a LinearLayout root holding an icon and a text view.
 * inflate creates the layout and hands it to bind. bind finds the two children by id and takes the
 * root itself as panelContainer. If either child is absent, it throws with that id's name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelClicksReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same LinearLayout as the private root, so getRoot and panelContainer return one
   * view.
   */
  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final HPTextView printedJobsTextView;

  private PanelClicksReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout panelContainer, @NonNull HPTextView printedJobsTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.panelContainer = panelContainer;
    this.printedJobsTextView = printedJobsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelClicksReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelClicksReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the panel root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.panel_clicks_report, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelClicksReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast with no lookup, so it can never be the
      // missing view; a root that is not a LinearLayout throws ClassCastException here, before
      // printed_jobs_text_view is checked.
      LinearLayout panelContainer = (LinearLayout) rootView;

      id = R.id.printed_jobs_text_view;
      HPTextView printedJobsTextView = ViewBindings.findChildViewById(rootView, id);
      if (printedJobsTextView == null) {
        break missingId;
      }

      return new PanelClicksReportBinding((LinearLayout) rootView, icon, panelContainer,
          printedJobsTextView);
    }
    // Only icon or printed_jobs_text_view can be named here, whichever failed first in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
