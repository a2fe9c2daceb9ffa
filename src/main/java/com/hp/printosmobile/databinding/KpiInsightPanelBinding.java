/*
 * Binds a KPI insight panel: an InsightsChartView and a large ProgressBar inside a FrameLayout
 * root. inflate creates the panel from its layout and passes it to bind. bind finds both children
 * by id and builds the binding, or throws with the resource name of the first one missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.insights.InsightsChartView;

public final class KpiInsightPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InsightsChartView insightsChart;

  @NonNull
  public final ProgressBar largeLoadingView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout todayPanelContent;

  private KpiInsightPanelBinding(@NonNull FrameLayout rootView,
      @NonNull InsightsChartView insightsChart, @NonNull ProgressBar largeLoadingView,
      @NonNull FrameLayout todayPanelContent) {
    this.rootView = rootView;
    this.insightsChart = insightsChart;
    this.largeLoadingView = largeLoadingView;
    this.todayPanelContent = todayPanelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpiInsightPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpiInsightPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the separate addView keeps root as the panel for bind and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kpi_insight_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpiInsightPanelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // insights_chart is checked before large_loading_view, so when both are missing the message
      // names insights_chart.
      id = R.id.insights_chart;
      InsightsChartView insightsChart = ViewBindings.findChildViewById(rootView, id);
      if (insightsChart == null) {
        break missingId;
      }

      id = R.id.large_loading_view;
      ProgressBar largeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (largeLoadingView == null) {
        break missingId;
      }

      // The cast follows both lookups, so a wrong-type root with a missing child reports the
      // missing id rather than ClassCastException.
      FrameLayout todayPanelContent = (FrameLayout) rootView;

      return new KpiInsightPanelBinding((FrameLayout) rootView, insightsChart, largeLoadingView,
          todayPanelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
