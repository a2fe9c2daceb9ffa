/*
 * Wraps line_chart_panel_layout in typed fields: a FrameLayout for legends, a ProgressBar, and the
 * root ConstraintLayout, which also serves as lineChartContainer. inflate creates the tree and
 * passes it to bind. bind looks up the two children, takes the root itself as the chart container,
 * and builds the binding; it throws as soon as a child is missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class LineChartPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout legendsContainer;

  /**
   * The same object as rootView; it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout lineChartContainer;

  @NonNull
  public final ProgressBar progressBar;

  private LineChartPanelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout legendsContainer, @NonNull ConstraintLayout lineChartContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.legendsContainer = legendsContainer;
    this.lineChartContainer = lineChartContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChartPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_chart_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineChartPanelLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // Looked up before the root is cast, so a wrong root type combined with a missing
      // legends_container reports the missing ID, not a ClassCastException.
      id = R.id.legends_container;
      FrameLayout legendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendsContainer == null) {
        break missingId;
      }

      // The container is the root itself, so there is nothing to look up or null-check; a
      // non-ConstraintLayout root throws ClassCastException here, before progressBar is checked.
      ConstraintLayout lineChartContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once through lineChartContainer, so both
      // fields point at one view.
      return new LineChartPanelLayoutBinding((ConstraintLayout) rootView, legendsContainer,
          lineChartContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
