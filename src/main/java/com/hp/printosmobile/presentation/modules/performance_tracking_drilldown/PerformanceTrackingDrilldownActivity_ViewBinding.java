/*
 * Looks up each view the drilldown activity needs in a source view, stores it in the matching
 * activity field, and wires the retry button to onRetryBtnClicked; unbind later clears those
 * fields and the listener. The lookups must run after the activity's layout is in place, because
 * every view is required and the source is searched by id.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class PerformanceTrackingDrilldownActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private PerformanceTrackingDrilldownActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for the retry
   * button.
   */
  private View retryButtonView;

  public PerformanceTrackingDrilldownActivity_ViewBinding(
      PerformanceTrackingDrilldownActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PerformanceTrackingDrilldownActivity_ViewBinding(
      final PerformanceTrackingDrilldownActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the error raised when the id is
    // missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarLabel'", HPTextView.class);
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.rl_data_container, "field 'dataContainer'", RelativeLayout.class);
    target.panelsContainer = Utils.findRequiredViewAsType(source, R.id.ll_panels_container, "field 'panelsContainer'", LinearLayout.class);
    target.unavailableDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_no_data_container, "field 'unavailableDataContainer'", RelativeLayout.class);
    target.noDataLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataLabel'", HPTextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.loadInterceptContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_intercepting_container, "field 'loadInterceptContainer'", RelativeLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'loadingProgressBar'", ProgressBar.class);
    target.panelsScroll = Utils.findRequiredViewAsType(source, R.id.sv_panels_container_scroll, "field 'panelsScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
    retryButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts one retry
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceTrackingDrilldownActivity target = this.target;
    // Unbinding twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null.
    target.toolbar = null;
    target.toolbarLabel = null;
    target.dataContainer = null;
    target.panelsContainer = null;
    target.unavailableDataContainer = null;
    target.noDataLabel = null;
    target.errorLayout = null;
    target.loadInterceptContainer = null;
    target.loadingProgressBar = null;
    target.panelsScroll = null;

    // Detaching the listener stops the button from holding a reference to the activity after
    // unbind.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
