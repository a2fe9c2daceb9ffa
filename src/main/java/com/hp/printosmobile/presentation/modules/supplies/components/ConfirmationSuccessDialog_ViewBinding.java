/*
 * Connects a ConfirmationSuccessDialog's fields to views found under a source view and wires the
 * OK button to onOkClicked, then undoes both in unbind. The constructor needs the layout already
 * inflated, because each lookup is required and throws when its id is missing. unbind may run
 * once: it clears the target, and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ConfirmationSuccessDialog_ViewBinding implements Unbinder {
  private ConfirmationSuccessDialog target;

  /**
   * Kept so unbind can detach the click listener from the OK button.
   */
  private View view2131298144;

  public ConfirmationSuccessDialog_ViewBinding(final ConfirmationSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.shipmentNumberTextView = Utils.findRequiredViewAsType(source, R.id.shipment_number_text_view, "field 'shipmentNumberTextView'", TextView.class);
    target.receivedTextView = Utils.findRequiredViewAsType(source, R.id.received_text_view, "field 'receivedTextView'", TextView.class);
    target.scannedSerialsGallery = Utils.findRequiredViewAsType(source, R.id.scanned_serials_gallery, "field 'scannedSerialsGallery'", ScannedSerialsGallery.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkClicked'");
    view2131298144 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onOkClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.shipmentNumberTextView = null;
    target.receivedTextView = null;
    target.scannedSerialsGallery = null;

    view2131298144.setOnClickListener(null);
    view2131298144 = null;
  }
}
