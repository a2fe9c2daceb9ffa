/*
 * Binds the three shared views of an Indigo device row (press image, name text and leaf icon) to
 * an IndigoDeviceBaseViewHolder by looking up each id in the row's root view, and nulls them again
 * on unbind. Subclass bindings call this constructor first through super and call this unbind
 * last, so base fields are set before their own and cleared after them.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class DevicesAdapter$IndigoDeviceBaseViewHolder_ViewBinding implements Unbinder {
  private DevicesAdapter.IndigoDeviceBaseViewHolder target;

  public DevicesAdapter$IndigoDeviceBaseViewHolder_ViewBinding(
      DevicesAdapter.IndigoDeviceBaseViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the inflated layout or has another
    // view type, so every layout used with an Indigo holder must contain all three ids.
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.image_printer, "field 'deviceImageView'", ImageView.class);
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.text_printer_name, "field 'deviceNameTextView'", TextView.class);
    target.leafIcon = Utils.findRequiredViewAsType(source, R.id.leaf_icon, "field 'leafIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.IndigoDeviceBaseViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImageView = null;
    target.deviceNameTextView = null;
    target.leafIcon = null;
  }
}
