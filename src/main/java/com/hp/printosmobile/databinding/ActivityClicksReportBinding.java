/*
 * Binds the clicks report screen under a CoordinatorLayout root: a pie chart with three
 * HPTextViews beside it, further labels, a loading indicator, a no-data container, a tooltip
 * image, a web view, and two included layouts. The includes, error_layout and toolbar_layout, are
 * handed to ErrorLayoutBinding and SimpleToolbarBinding, so their inner views are reached through
 * nested fields rather than direct ones. bind checks all sixteen children in a fixed order and
 * throws naming the first missing id; only then does the private constructor run.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityClicksReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PieChart colorDistribution;

  @NonNull
  public final HPTextView colorImp;

  @NonNull
  public final HPTextView colorName;

  @NonNull
  public final HPTextView colorPer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HPTextView dateLabelTextView;

  /**
   * Holds a nested binding rather than a View; the included layout's root is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final HPTextView expectedTextView;

  @NonNull
  public final HPTextView graphTitle;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet it is required like any other child,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HPTextView impressionsLabelTextView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout noDataToDisplay;

  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final ImageView tooltipButton;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind with all sixteen children already found non-null.
   */
  private ActivityClicksReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PieChart colorDistribution, @NonNull HPTextView colorImp,
      @NonNull HPTextView colorName, @NonNull HPTextView colorPer,
      @NonNull ConstraintLayout contentLayout, @NonNull HPTextView dateLabelTextView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull HPTextView expectedTextView,
      @NonNull HPTextView graphTitle, @NonNull Guideline guideline,
      @NonNull HPTextView impressionsLabelTextView, @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout noDataToDisplay, @NonNull SimpleToolbarBinding toolbarLayout,
      @NonNull ImageView tooltipButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.colorDistribution = colorDistribution;
    this.colorImp = colorImp;
    this.colorName = colorName;
    this.colorPer = colorPer;
    this.contentLayout = contentLayout;
    this.dateLabelTextView = dateLabelTextView;
    this.errorLayout = errorLayout;
    this.expectedTextView = expectedTextView;
    this.graphTitle = graphTitle;
    this.guideline = guideline;
    this.impressionsLabelTextView = impressionsLabelTextView;
    this.loadingIndicator = loadingIndicator;
    this.noDataToDisplay = noDataToDisplay;
    this.toolbarLayout = toolbarLayout;
    this.tooltipButton = tooltipButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClicksReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the parent passed to the inflater with
   * attach false only supplies the root's layout params.
   */
  @NonNull
  public static ActivityClicksReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clicks_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClicksReportBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Only the first absent view is named; if two ids are missing, fixing the first just moves the
    // error to the second on the next bind.
    missingId: {
      id = R.id.color_distribution;
      // findChildViewById searches below the root, not the root itself, and the result is cast to
      // PieChart on assignment, so a matching id on another class throws ClassCastException.
      PieChart colorDistribution = ViewBindings.findChildViewById(rootView, id);
      if (colorDistribution == null) {
        break missingId;
      }

      id = R.id.color_imp;
      HPTextView colorImp = ViewBindings.findChildViewById(rootView, id);
      if (colorImp == null) {
        break missingId;
      }

      id = R.id.color_name;
      HPTextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.color_per;
      HPTextView colorPer = ViewBindings.findChildViewById(rootView, id);
      if (colorPer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_label_text_view;
      HPTextView dateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTextView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Looked up as a plain View, since only presence is checked here; typed access to its
      // children comes from the nested binding built next.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; anything it throws
      // passes straight out of this method rather than through the missing-id message.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.expected_text_view;
      HPTextView expectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectedTextView == null) {
        break missingId;
      }

      id = R.id.graph_title;
      HPTextView graphTitle = ViewBindings.findChildViewById(rootView, id);
      if (graphTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.impressions_label_text_view;
      HPTextView impressionsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsLabelTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_to_display;
      LinearLayout noDataToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (noDataToDisplay == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Same two-step pattern as the error layout: a presence check on the raw include, then a
      // nested SimpleToolbarBinding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.tooltip_button;
      ImageView tooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The nested bindings, not the raw include views, go to the constructor; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityClicksReportBinding((CoordinatorLayout) rootView, colorDistribution,
          colorImp, colorName, colorPer, contentLayout, dateLabelTextView, binding_errorLayout,
          expectedTextView, graphTitle, guideline, impressionsLabelTextView, loadingIndicator,
          noDataToDisplay, binding_toolbarLayout, tooltipButton, webView);
    }
    // getResourceName turns the id last assigned before the break into its package-qualified name,
    // for example the web view's id if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
