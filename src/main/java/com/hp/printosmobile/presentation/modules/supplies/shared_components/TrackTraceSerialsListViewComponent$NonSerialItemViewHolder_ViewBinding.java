/*
 * Attaches a NonSerialItemViewHolder's view fields to the views with matching ids in its row when
 * the holder is built, and unbind detaches them again.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TrackTraceSerialsListViewComponent$NonSerialItemViewHolder_ViewBinding implements Unbinder {
  private TrackTraceSerialsListViewComponent.NonSerialItemViewHolder target;

  @UiThread
  public TrackTraceSerialsListViewComponent$NonSerialItemViewHolder_ViewBinding(TrackTraceSerialsListViewComponent.NonSerialItemViewHolder target,
      View source) {
    this.target = target;

    // The loading indicator and invalid icon are bound as plain View because the holder only
    // toggles their visibility, while the serial text is cast to HPTextView.
    target.pbLoading = Utils.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.ivInvalidIcon = Utils.findRequiredView(source, R.id.iv_invalid_icon, "field 'ivInvalidIcon'");
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", HPTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTraceSerialsListViewComponent.NonSerialItemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind find null and throw, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.ivInvalidIcon = null;
    target.tvSerialNumber = null;
  }
}
