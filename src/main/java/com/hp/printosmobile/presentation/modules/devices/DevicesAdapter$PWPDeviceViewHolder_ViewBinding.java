/*
 * Binds the two views of a PWP device row, the printer name and the printer image, to a
 * PWPDeviceViewHolder and nulls them on unbind. It implements Unbinder directly rather than
 * extending the Indigo binding, because that holder derives straight from DeviceViewHolder.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class DevicesAdapter$PWPDeviceViewHolder_ViewBinding implements Unbinder {
  private DevicesAdapter.PWPDeviceViewHolder target;

  public DevicesAdapter$PWPDeviceViewHolder_ViewBinding(DevicesAdapter.PWPDeviceViewHolder target,
      View source) {
    this.target = target;

    target.printerNameTextView = Utils.findRequiredViewAsType(source, R.id.text_printer_name, "field 'printerNameTextView'", TextView.class);
    target.printerImageView = Utils.findRequiredViewAsType(source, R.id.image_printer, "field 'printerImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.PWPDeviceViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printerNameTextView = null;
    target.printerImageView = null;
  }
}
