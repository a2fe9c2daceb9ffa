/*
 * Connects each view of the proof-of-delivery screen to its field on the activity, attaches the
 * retry and confirm click handlers, and clears those fields again on unbind. bind looks up every
 * id in the source with findRequiredView, which throws with the quoted description if the layout
 * has no view for that id. castView converts the view to the field's declared type, while fields
 * typed as plain View take the found view directly. unbind nulls the same fourteen fields that
 * bind set, so the activity stops referring to the old views.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;

public class ProofOfDeliveryActivity$$ViewBinder<T extends com.hp.printosmobile.presentation.modules.supplies.scanning.ProofOfDeliveryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, so each cast or listener call must come right after
   * its own findRequiredView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_underline, "field 'toolbar_underline'");
    target.toolbar_underline = view;
    view = finder.findRequiredView(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    target.toolbarDisplayName = finder.castView(view, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    view = finder.findRequiredView(source, R.id.shipper_number_text_view, "field 'shipperNumberTextView'");
    target.shipperNumberTextView = finder.castView(view, R.id.shipper_number_text_view, "field 'shipperNumberTextView'");
    view = finder.findRequiredView(source, R.id.ordered_date_text_view, "field 'orderedDateTextView'");
    target.orderedDateTextView = finder.castView(view, R.id.ordered_date_text_view, "field 'orderedDateTextView'");
    view = finder.findRequiredView(source, R.id.po_text_view, "field 'poTextView'");
    target.poTextView = finder.castView(view, R.id.po_text_view, "field 'poTextView'");
    view = finder.findRequiredView(source, R.id.contact_text_view, "field 'contactTextView'");
    target.contactTextView = finder.castView(view, R.id.contact_text_view, "field 'contactTextView'");
    view = finder.findRequiredView(source, R.id.data_order_list, "field 'ordersList'");
    target.ordersList = finder.castView(view, R.id.data_order_list, "field 'ordersList'");
    view = finder.findRequiredView(source, R.id.error_text_view, "field 'errorMsgTextView'");
    target.errorMsgTextView = finder.castView(view, R.id.error_text_view, "field 'errorMsgTextView'");
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.confirm_shipment_button_layout, "field 'confirmShipmentButtonLayout'");
    target.confirmShipmentButtonLayout = view;
    view = finder.findRequiredView(source, R.id.header_view, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.header_view, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    // The retry button is both a field and a click target, so one lookup serves both and the
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.retry_btn, "field 'retryBtn' and method 'onRetryBtnClicked'");
    target.retryBtn = finder.castView(view, R.id.retry_btn, "field 'retryBtn'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap runs
    // onRetryBtnClicked once and starts one reload.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onRetryBtnClicked();
        }
      });
    // The confirm button only gets a click handler and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.confirm_shipment_button, "method 'onSubmitClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onSubmitClicked();
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_underline = null;
    target.toolbarDisplayName = null;
    target.shipperNumberTextView = null;
    target.orderedDateTextView = null;
    target.poTextView = null;
    target.contactTextView = null;
    target.ordersList = null;
    target.errorMsgTextView = null;
    target.loadingIndicator = null;
    target.confirmShipmentButtonLayout = null;
    target.headerView = null;
    target.errorLayout = null;
    target.retryBtn = null;
  }
}
