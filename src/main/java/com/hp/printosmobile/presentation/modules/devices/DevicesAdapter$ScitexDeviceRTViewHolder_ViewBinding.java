/*
 * Binds the ten views of a Scitex-style row to a ScitexDeviceRTViewHolder: device image and name,
 * the state layout and its label, print volume, sheet count with its icon, the volume icon, and
 * the operator photo and initials. Unbind nulls every field and throws on a second call. In the
 * adapter, the Scodix holder subclasses the Scitex holder without adding fields. Both layouts
 * inflated for these holders therefore need all ten ids.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class DevicesAdapter$ScitexDeviceRTViewHolder_ViewBinding implements Unbinder {
  private DevicesAdapter.ScitexDeviceRTViewHolder target;

  public DevicesAdapter$ScitexDeviceRTViewHolder_ViewBinding(
      DevicesAdapter.ScitexDeviceRTViewHolder target, View source) {
    this.target = target;

    // These ids use iv_/tv_/rl_ prefixes and differ from the Indigo and PWP row ids, so this
    // holder cannot be pointed at those layouts.
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'deviceImageView'", ImageView.class);
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'deviceNameTextView'", TextView.class);
    target.textPrintingStateLayout = Utils.findRequiredViewAsType(source, R.id.rl_printing_state, "field 'textPrintingStateLayout'", RelativeLayout.class);
    target.deviceStateTextView = Utils.findRequiredViewAsType(source, R.id.tv_printing_state, "field 'deviceStateTextView'", TextView.class);
    target.printVolumeTextView = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'printVolumeTextView'", TextView.class);
    target.sheetsPrintedTextView = Utils.findRequiredViewAsType(source, R.id.tv_sheets_number, "field 'sheetsPrintedTextView'", TextView.class);
    target.imageSheets = Utils.findRequiredViewAsType(source, R.id.iv_sheets_number, "field 'imageSheets'", ImageView.class);
    target.imageVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'imageVolume'", ImageView.class);
    // The operator image and initials are bound as a pair; the adapter toggles the image's
    // visibility and then loads or hides both together.
    target.imagePrinterOperator = Utils.findRequiredViewAsType(source, R.id.iv_printer_operator, "field 'imagePrinterOperator'", ImageView.class);
    target.operatorInitials = Utils.findRequiredViewAsType(source, R.id.operator_initials, "field 'operatorInitials'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.ScitexDeviceRTViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImageView = null;
    target.deviceNameTextView = null;
    target.textPrintingStateLayout = null;
    target.deviceStateTextView = null;
    target.printVolumeTextView = null;
    target.sheetsPrintedTextView = null;
    target.imageSheets = null;
    target.imageVolume = null;
    target.imagePrinterOperator = null;
    target.operatorInitials = null;
  }
}
