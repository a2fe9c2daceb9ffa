/*
 * Links TTOutboundActivity's annotated fields to real views and string resources. The constructor
 * looks up each view by id under a root view, assigns it to the activity's field, wires the retry
 * button to onRetryClicked and loads the three strings from resources. unbind clears every field
 * and the click listener again, after which the instance cannot be used.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TTOutboundActivity_ViewBinding implements Unbinder {
  private TTOutboundActivity target;

  private View errorRetryButtonView;

  /**
   * With no root given, lookups run against the activity window's decor view, so the layout must
   * already be set.
   */
  public TTOutboundActivity_ViewBinding(TTOutboundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TTOutboundActivity_ViewBinding(final TTOutboundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field described in the string.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitleLabel'", HPTextView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", HPTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.noDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_no_data_container, "field 'noDataContainer'", ViewGroup.class);
    target.noOrdersFoundLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_orders_found_label, "field 'noOrdersFoundLabel'", HPTextView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorContainer'", RelativeLayout.class);
    target.errorIconView = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'errorIconView'", ImageView.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'errorMessageView'", HPTextView.class);
    // The button is looked up untyped because the field is a plain View; a second reference is
    // kept so unbind can still remove its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'errorRetryButton' and method 'onRetryClicked'");
    target.errorRetryButton = view;
    errorRetryButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ViewGroup.class);

    // Strings are resolved through the root view's context, so they follow that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.outBoundScreenTitle = res.getString(R.string.track_trace_outbound);
    target.noOrdersFoundMsgRaw = res.getString(R.string.outbound_no_orders_found_msg);
    target.lockedShipmentToastMessageTemplate = res.getString(R.string.locked_shipment_toast_message_template);

  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws instead of silently doing nothing.
    TTOutboundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.toolbar = null;
    target.toolbarTitleLabel = null;
    target.slidingTabs = null;
    target.viewPager = null;
    target.noDataContainer = null;
    target.noOrdersFoundLabel = null;
    target.errorContainer = null;
    target.errorIconView = null;
    target.errorMessageView = null;
    target.errorRetryButton = null;
    target.loadingContainer = null;

    // Removing the listener stops the retry button from holding a reference back to the activity
    // through this binding.
    errorRetryButtonView.setOnClickListener(null);
    errorRetryButtonView = null;
  }
}
