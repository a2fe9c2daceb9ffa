/*
 * Binds the device-and-time-stamp header holder to its layout through ButterKnife. The constructor
 * looks up the required TextView in the inflated row and stores it in the holder. unbind clears
 * that field and the stored target, and a second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsPagingListAdapter$HeaderDeviceAndTimeStampViewHolder_ViewBinding implements Unbinder {
  private JobsPagingListAdapter.HeaderDeviceAndTimeStampViewHolder target;

  public JobsPagingListAdapter$HeaderDeviceAndTimeStampViewHolder_ViewBinding(JobsPagingListAdapter.HeaderDeviceAndTimeStampViewHolder target,
      View source) {
    this.target = target;

    target.deviceAndTimeStampHeader = Utils.findRequiredViewAsType(source, R.id.device_and_time_stamp_header, "field 'deviceAndTimeStampHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsPagingListAdapter.HeaderDeviceAndTimeStampViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceAndTimeStampHeader = null;
  }
}
