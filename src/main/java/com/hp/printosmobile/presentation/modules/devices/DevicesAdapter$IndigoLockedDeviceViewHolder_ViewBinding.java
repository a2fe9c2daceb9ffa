/*
 * Binds the locked-press row: the base Indigo views through super, plus the text view that shows
 * the lock message; unbind clears the message view and then hands over to the base unbind.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class DevicesAdapter$IndigoLockedDeviceViewHolder_ViewBinding
    extends DevicesAdapter$IndigoDeviceBaseViewHolder_ViewBinding {
  private DevicesAdapter.IndigoLockedDeviceViewHolder target;

  public DevicesAdapter$IndigoLockedDeviceViewHolder_ViewBinding(
      DevicesAdapter.IndigoLockedDeviceViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // The locked layout must contain message_text_view in addition to the three base ids, or the
    // lookup throws while the row is being created.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.IndigoLockedDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;

    super.unbind();
  }
}
