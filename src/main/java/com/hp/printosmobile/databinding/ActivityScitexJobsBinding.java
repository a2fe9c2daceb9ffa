/*
 * Connects the views of the activity_scitex_jobs layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up every required child by id,
 * wraps the four segment cards in their own nested bindings, and only then constructs an instance.
 * If a lookup finds nothing, no instance is created; bind throws an exception naming the first id
 * that was not found. Instances hold no state beyond these final view references, which stay fixed
 * for the binding's lifetime.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class ActivityScitexJobsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root passed to it to CoordinatorLayout, so a root
   * of any other type fails with ClassCastException, and only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline mainCenterGuideline;

  @NonNull
  public final HPTextView meterSquareTextView;

  /**
   * Unlike the two Guideline fields, this is typed as a plain View, so whatever view class carries
   * this id in the layout is accepted.
   */
  @NonNull
  public final View pieCenterGuideline;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final View pieChartClickArea;

  /**
   * Nested binding for one included card. It is built by the card binding's own bind, which runs
   * against the card's subtree, so the four cards get separate field sets even though they share
   * one layout.
   */
  @NonNull
  public final ActivityScitexJobsSegmentCardBinding segment1Card;

  @NonNull
  public final ActivityScitexJobsSegmentCardBinding segment2Card;

  @NonNull
  public final ActivityScitexJobsSegmentCardBinding segment3Card;

  @NonNull
  public final ActivityScitexJobsSegmentCardBinding segment4Card;

  @NonNull
  public final HPTextView sheetsTextView;

  @NonNull
  public final HPTextView showForLabel;

  @NonNull
  public final HPTextView showForTimeLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CardView totalCard;

  @NonNull
  public final ProgressBar totalCardLoadingIndicator;

  @NonNull
  public final ImageView totalCardWarningIndicator;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references. Setting
   * visibility on this field therefore affects the whole total-jobs content together, not a single
   * view.
   */
  @NonNull
  public final Group totalJobsContentContainer;

  @NonNull
  public final ResizeTextView totalJobsLabel;

  @NonNull
  public final ResizeTextView totalJobsValue;

  /**
   * Private, so bind is the only way to create an instance. Because bind passes only lookups that
   * returned non-null, every field is non-null once an instance exists.
   */
  private ActivityScitexJobsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull Guideline centerGuideline,
      @NonNull Guideline mainCenterGuideline, @NonNull HPTextView meterSquareTextView,
      @NonNull View pieCenterGuideline, @NonNull PieChart pieChart,
      @NonNull View pieChartClickArea, @NonNull ActivityScitexJobsSegmentCardBinding segment1Card,
      @NonNull ActivityScitexJobsSegmentCardBinding segment2Card,
      @NonNull ActivityScitexJobsSegmentCardBinding segment3Card,
      @NonNull ActivityScitexJobsSegmentCardBinding segment4Card,
      @NonNull HPTextView sheetsTextView, @NonNull HPTextView showForLabel,
      @NonNull HPTextView showForTimeLabel, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CardView totalCard, @NonNull ProgressBar totalCardLoadingIndicator,
      @NonNull ImageView totalCardWarningIndicator, @NonNull Group totalJobsContentContainer,
      @NonNull ResizeTextView totalJobsLabel, @NonNull ResizeTextView totalJobsValue) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.centerGuideline = centerGuideline;
    this.mainCenterGuideline = mainCenterGuideline;
    this.meterSquareTextView = meterSquareTextView;
    this.pieCenterGuideline = pieCenterGuideline;
    this.pieChart = pieChart;
    this.pieChartClickArea = pieChartClickArea;
    this.segment1Card = segment1Card;
    this.segment2Card = segment2Card;
    this.segment3Card = segment3Card;
    this.segment4Card = segment4Card;
    this.sheetsTextView = sheetsTextView;
    this.showForLabel = showForLabel;
    this.showForTimeLabel = showForTimeLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalCard = totalCard;
    this.totalCardLoadingIndicator = totalCardLoadingIndicator;
    this.totalCardWarningIndicator = totalCardWarningIndicator;
    this.totalJobsContentContainer = totalJobsContentContainer;
    this.totalJobsLabel = totalJobsLabel;
    this.totalJobsValue = totalJobsValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScitexJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root by hand. With attachment on,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong tree. A true attachToParent therefore requires a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_scitex_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so if bind throws for a missing view, the inflated tree
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScitexJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if pie_chart is absent, the six earlier
    // lookups succeed, id is left at R.id.pie_chart, and the message names that resource.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.main_center_guideline;
      Guideline mainCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainCenterGuideline == null) {
        break missingId;
      }

      id = R.id.meter_square_text_view;
      HPTextView meterSquareTextView = ViewBindings.findChildViewById(rootView, id);
      if (meterSquareTextView == null) {
        break missingId;
      }

      id = R.id.pie_center_guideline;
      View pieCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pieCenterGuideline == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_chart_click_area;
      View pieChartClickArea = ViewBindings.findChildViewById(rootView, id);
      if (pieChartClickArea == null) {
        break missingId;
      }

      id = R.id.segment_1_card;
      View segment1Card = ViewBindings.findChildViewById(rootView, id);
      if (segment1Card == null) {
        break missingId;
      }
      // The card binding runs its own lookups inside the card. If a view inside the card is
      // missing, that inner call throws with the inner id, and this method's labeled block is
      // never reached.
      ActivityScitexJobsSegmentCardBinding binding_segment1Card = ActivityScitexJobsSegmentCardBinding.bind(segment1Card);

      id = R.id.segment_2_card;
      View segment2Card = ViewBindings.findChildViewById(rootView, id);
      if (segment2Card == null) {
        break missingId;
      }
      // Same as the first card: a failure inside this card is reported by its own bind, not
      // through this method's id variable.
      ActivityScitexJobsSegmentCardBinding binding_segment2Card = ActivityScitexJobsSegmentCardBinding.bind(segment2Card);

      id = R.id.segment_3_card;
      View segment3Card = ViewBindings.findChildViewById(rootView, id);
      if (segment3Card == null) {
        break missingId;
      }
      // Each card is bound right after its container is found, so a missing inner view in an
      // earlier card is reported before a missing later card.
      ActivityScitexJobsSegmentCardBinding binding_segment3Card = ActivityScitexJobsSegmentCardBinding.bind(segment3Card);

      id = R.id.segment_4_card;
      View segment4Card = ViewBindings.findChildViewById(rootView, id);
      if (segment4Card == null) {
        break missingId;
      }
      // Last nested binding. Lookups from here on are plain views again.
      ActivityScitexJobsSegmentCardBinding binding_segment4Card = ActivityScitexJobsSegmentCardBinding.bind(segment4Card);

      id = R.id.sheets_text_view;
      HPTextView sheetsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sheetsTextView == null) {
        break missingId;
      }

      id = R.id.show_for_label;
      HPTextView showForLabel = ViewBindings.findChildViewById(rootView, id);
      if (showForLabel == null) {
        break missingId;
      }

      id = R.id.show_for_time_label;
      HPTextView showForTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (showForTimeLabel == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.total_card;
      CardView totalCard = ViewBindings.findChildViewById(rootView, id);
      if (totalCard == null) {
        break missingId;
      }

      id = R.id.total_card_loading_indicator;
      ProgressBar totalCardLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (totalCardLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.total_card_warning_indicator;
      ImageView totalCardWarningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (totalCardWarningIndicator == null) {
        break missingId;
      }

      id = R.id.total_jobs_content_container;
      Group totalJobsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalJobsContentContainer == null) {
        break missingId;
      }

      id = R.id.total_jobs_label;
      ResizeTextView totalJobsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalJobsLabel == null) {
        break missingId;
      }

      id = R.id.total_jobs_value;
      ResizeTextView totalJobsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalJobsValue == null) {
        break missingId;
      }

      // Reached only after all 21 child lookups have returned non-null. The cast to
      // CoordinatorLayout is the final check on the root's type.
      return new ActivityScitexJobsBinding((CoordinatorLayout) rootView, arrowIcon, centerGuideline,
          mainCenterGuideline, meterSquareTextView, pieCenterGuideline, pieChart, pieChartClickArea,
          binding_segment1Card, binding_segment2Card, binding_segment3Card, binding_segment4Card,
          sheetsTextView, showForLabel, showForTimeLabel, swipeRefreshLayout, totalCard,
          totalCardLoadingIndicator, totalCardWarningIndicator, totalJobsContentContainer,
          totalJobsLabel, totalJobsValue);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance whose
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
