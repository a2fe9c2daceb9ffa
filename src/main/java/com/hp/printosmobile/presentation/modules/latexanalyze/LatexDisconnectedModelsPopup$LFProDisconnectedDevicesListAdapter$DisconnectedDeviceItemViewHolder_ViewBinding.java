/*
 * Wires a recycled row's name text view and its enclosing layout into the holder's fields from the
 * row view, and clears them again on unbind. The constructor fails through Utils if either id is
 * missing or has the wrong view type.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatexDisconnectedModelsPopup$LFProDisconnectedDevicesListAdapter$DisconnectedDeviceItemViewHolder_ViewBinding implements Unbinder {
  private LatexDisconnectedModelsPopup.LFProDisconnectedDevicesListAdapter.DisconnectedDeviceItemViewHolder target;

  public LatexDisconnectedModelsPopup$LFProDisconnectedDevicesListAdapter$DisconnectedDeviceItemViewHolder_ViewBinding(LatexDisconnectedModelsPopup.LFProDisconnectedDevicesListAdapter.DisconnectedDeviceItemViewHolder target,
      View source) {
    this.target = target;

    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.device_name_text_view, "field 'deviceNameTextView'", TextView.class);
    target.deviceNameLayout = Utils.findRequiredViewAsType(source, R.id.device_name_layout, "field 'deviceNameLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LatexDisconnectedModelsPopup.LFProDisconnectedDevicesListAdapter.DisconnectedDeviceItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceNameTextView = null;
    target.deviceNameLayout = null;
  }
}
