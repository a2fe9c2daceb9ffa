/*
 * Looks up the TextView with id device_and_time_stamp_header inside the holder's item view and
 * stores it in the holder; unbind later clears that reference.
 */
package com.hp.printosmobile.presentation.modules.jobsshared;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class BaseJobsPagingListAdapter$HeaderDeviceAndTimeStampViewHolder_ViewBinding implements Unbinder {
  private BaseJobsPagingListAdapter.HeaderDeviceAndTimeStampViewHolder target;

  public BaseJobsPagingListAdapter$HeaderDeviceAndTimeStampViewHolder_ViewBinding(
      BaseJobsPagingListAdapter.HeaderDeviceAndTimeStampViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming deviceAndTimeStampHeader, if the layout
    // lacks that id or the view is not a TextView.
    target.deviceAndTimeStampHeader = Utils.findRequiredViewAsType(view, R.id.device_and_time_stamp_header, "field 'deviceAndTimeStampHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is kept in a local before the field is nulled, so its view can still be cleared;
    // a second unbind finds null and throws.
    BaseJobsPagingListAdapter.HeaderDeviceAndTimeStampViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceAndTimeStampHeader = null;
  }
}
