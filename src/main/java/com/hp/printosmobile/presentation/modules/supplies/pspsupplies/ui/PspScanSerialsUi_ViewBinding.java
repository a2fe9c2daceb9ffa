/*
 * Connects a PspScanSerialsUi to the views of its layout and detaches them again. The constructor
 * fills four view fields by id and attaches click listeners to the info tooltip, the serial
 * details button and the scan-items view, each calling the matching handler on the target. Those
 * three views are kept here because the target has no fields for them and unbind needs them to
 * remove the listeners. unbind clears the target's fields and the listeners and may run only once;
 * a second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;

public class PspScanSerialsUi_ViewBinding implements Unbinder {
  private PspScanSerialsUi target;

  private View infoTooltipView;

  private View serialDetailsButtonView;

  private View scanItemsClickedView;

  /**
   * The one-argument form searches the target's own view tree.
   */
  public PspScanSerialsUi_ViewBinding(PspScanSerialsUi target) {
    this(target, target);
  }

  public PspScanSerialsUi_ViewBinding(PspScanSerialsUi target, View source) {
    this.target = target;

    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_text_view, "field 'headerTextView'", TextView.class);
    target.scannerButtonLabelTextView = Utils.findRequiredViewAsType(source, R.id.scanner_button_label, "field 'scannerButtonLabelTextView'", TextView.class);
    target.serialsContainer = Utils.findRequiredView(source, R.id.serials_container, "field 'serialsContainer'");
    target.scannedSerialsGallery = Utils.findRequiredViewAsType(source, R.id.scanned_serials_gallery, "field 'scannedSerialsGallery'", ScannedSerialsGallery.class);
    View view;
    // The description names the handler method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.info_tooltip, "method 'onInfoTooltipButtonClicked'");
    infoTooltipView = view;
    // A click must pass this library listener and then the target's own freezeClicks check before
    // it reaches the target's listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoTooltipButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.serial_details_button, "method 'onSerialDetailsButtonClicked'");
    serialDetailsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSerialDetailsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_items_clicked, "method 'onScanItemsClicked'");
    scanItemsClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanItemsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PspScanSerialsUi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.scannerButtonLabelTextView = null;
    target.serialsContainer = null;
    target.scannedSerialsGallery = null;

    // Listeners are removed through the views stored here, since the target never held references
    // to these three views.
    infoTooltipView.setOnClickListener(null);
    infoTooltipView = null;
    serialDetailsButtonView.setOnClickListener(null);
    serialDetailsButtonView = null;
    scanItemsClickedView.setOnClickListener(null);
    scanItemsClickedView = null;
  }
}
