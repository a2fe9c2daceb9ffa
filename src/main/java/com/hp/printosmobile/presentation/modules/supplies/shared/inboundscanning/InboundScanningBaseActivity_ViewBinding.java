/*
 * Connects the activity's view fields to views found by id under a root view and routes taps on
 * the completion, item-not-in-list and retry buttons to the activity's handlers through debouncing
 * click listeners. unbind reverses this by nulling every field and detaching the three listeners,
 * and it can run only once.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InboundScanningBaseActivity_ViewBinding implements Unbinder {
  private InboundScanningBaseActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f09020c;

  private View view7f090548;

  private View view7f0908c0;

  @UiThread
  public InboundScanningBaseActivity_ViewBinding(InboundScanningBaseActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboundScanningBaseActivity_ViewBinding(InboundScanningBaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field in its description string if the id is
    // missing or has the wrong type, so a layout change that drops a view fails at bind time.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.contentLayoutView = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayoutView'");
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerContainer'", FrameLayout.class);
    target.warningMsgTextView = Utils.findRequiredViewAsType(source, R.id.warning_msg_text_view, "field 'warningMsgTextView'", TextView.class);
    target.shipmentsPartList = Utils.findRequiredViewAsType(source, R.id.shipments_parts_list, "field 'shipmentsPartList'", RecyclerView.class);
    // The completion button is both a bound field and a click source, so it is looked up once and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.completion_button, "field 'completionButton' and method 'onConfirmShipmentClicked'");
    target.completionButton = Utils.castView(view, R.id.completion_button, "field 'completionButton'", TextView.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmShipmentClicked();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    view = Utils.findRequiredView(source, R.id.item_not_in_list_button, "field 'itemNotInListLabel' and method 'onItemNotInListButtonClick'");
    target.itemNotInListLabel = view;
    view7f090548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemNotInListButtonClick();
      }
    });
    target.footerLayout = Utils.findRequiredView(source, R.id.footer_layout, "field 'footerLayout'");
    // The retry button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonClicked'");
    view7f0908c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundScanningBaseActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.contentLayoutView = null;
    target.headerContainer = null;
    target.warningMsgTextView = null;
    target.shipmentsPartList = null;
    target.completionButton = null;
    target.errorLayout = null;
    target.loadingIndicator = null;
    target.itemNotInListLabel = null;
    target.footerLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f090548.setOnClickListener(null);
    view7f090548 = null;
    view7f0908c0.setOnClickListener(null);
    view7f0908c0 = null;
  }
}
