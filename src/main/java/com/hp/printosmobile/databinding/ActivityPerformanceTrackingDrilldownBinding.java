/*
 * Binds the performance tracking drilldown layout to typed fields. inflate builds the tree from
 * the layout and calls bind, which looks up each required id and treats the root LinearLayout
 * itself as the root screen container. bind constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityPerformanceTrackingDrilldownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPanelsContainer;

  /**
   * Refers to the same object as rootView, because the root element is this container; bind
   * assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout llRootScreenContainer;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final RelativeLayout rlDataContainer;

  @NonNull
  public final RelativeLayout rlLoadingInterceptingContainer;

  @NonNull
  public final RelativeLayout rlNoDataContainer;

  @NonNull
  public final ScrollView svPanelsContainerScroll;

  @NonNull
  public final HPTextView tvNoData;

  private ActivityPerformanceTrackingDrilldownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPanelsContainer, @NonNull LinearLayout llRootScreenContainer,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull RelativeLayout rlDataContainer,
      @NonNull RelativeLayout rlLoadingInterceptingContainer,
      @NonNull RelativeLayout rlNoDataContainer, @NonNull ScrollView svPanelsContainerScroll,
      @NonNull HPTextView tvNoData) {
    this.rootView = rootView;
    this.llPanelsContainer = llPanelsContainer;
    this.llRootScreenContainer = llRootScreenContainer;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.rlDataContainer = rlDataContainer;
    this.rlLoadingInterceptingContainer = rlLoadingInterceptingContainer;
    this.rlNoDataContainer = rlNoDataContainer;
    this.svPanelsContainerScroll = svPanelsContainerScroll;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceTrackingDrilldownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards when attachToParent is true,
   * so bind always receives the new root; a null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityPerformanceTrackingDrilldownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_performance_tracking_drilldown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceTrackingDrilldownBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the exception below can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ll_panels_container;
      LinearLayout llPanelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPanelsContainer == null) {
        break missingId;
      }

      // Taken from the argument with no lookup or null check, since findChildViewById searches
      // only below the root; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRootScreenContainer = (LinearLayout) rootView;

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.rl_data_container;
      RelativeLayout rlDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDataContainer == null) {
        break missingId;
      }

      id = R.id.rl_loading_intercepting_container;
      RelativeLayout rlLoadingInterceptingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingInterceptingContainer == null) {
        break missingId;
      }

      id = R.id.rl_no_data_container;
      RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.sv_panels_container_scroll;
      ScrollView svPanelsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (svPanelsContainerScroll == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      HPTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once inside llRootScreenContainer, so both
      // fields point at one view.
      return new ActivityPerformanceTrackingDrilldownBinding((LinearLayout) rootView,
          llPanelsContainer, llRootScreenContainer, pbLoadingIndicator, rlDataContainer,
          rlLoadingInterceptingContainer, rlNoDataContainer, svPanelsContainerScroll, tvNoData);
    }
    // Example: with rl_no_data_container absent, the lookups before it succeed, id holds
    // R.id.rl_no_data_container, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
