/*
 * Attaches a CaseCreationDeviceViewHolder's fields to the device row views found by ID. A click on
 * the device card calls onCaseSelected through a debouncing listener. unbind nulls the fields and
 * detaches that listener, and it throws IllegalStateException if called again.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class CaseCreationDeviceListAdapter$CaseCreationDeviceViewHolder_ViewBinding implements Unbinder {
  private CaseCreationDeviceListAdapter.CaseCreationDeviceViewHolder target;

  /**
   * Held only so unbind can remove the device card's click listener.
   */
  private View view2131362651;

  @UiThread
  public CaseCreationDeviceListAdapter$CaseCreationDeviceViewHolder_ViewBinding(final CaseCreationDeviceListAdapter.CaseCreationDeviceViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or a view of another type stops binding with an
    // exception naming the field.
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.device_name_text_view, "field 'deviceNameTextView'", TextView.class);
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
    target.deviceSerialNumber = Utils.findRequiredViewAsType(source, R.id.device_serial_text_view, "field 'deviceSerialNumber'", TextView.class);
    target.deviceModelNumber = Utils.findRequiredViewAsType(source, R.id.device_model_text_view, "field 'deviceModelNumber'", TextView.class);
    // The warning is a ConstraintLayout Group, so changing its visibility shows or hides all its
    // member views together.
    target.warnMsg = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warnMsg'", Group.class);
    target.warnMsgTextView = Utils.findRequiredViewAsType(source, R.id.warn_msg_text_view, "field 'warnMsgTextView'", TextView.class);
    target.warrantyTextView = Utils.findRequiredViewAsType(source, R.id.warranty_text_view, "field 'warrantyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_card, "method 'onCaseSelected'");
    view2131362651 = view;
    // The debouncing listener drops rapid repeat clicks, and the holder adds its own one-second
    // freeze on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaseSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCreationDeviceListAdapter.CaseCreationDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above detect a repeated unbind.
    this.target = null;

    target.deviceNameTextView = null;
    target.deviceImage = null;
    target.deviceSerialNumber = null;
    target.deviceModelNumber = null;
    target.warnMsg = null;
    target.warnMsgTextView = null;
    target.warrantyTextView = null;

    view2131362651.setOnClickListener(null);
    view2131362651 = null;
  }
}
