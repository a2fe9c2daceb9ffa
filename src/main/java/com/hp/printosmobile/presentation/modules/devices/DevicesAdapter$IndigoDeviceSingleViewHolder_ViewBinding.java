/*
 * Binds the today-screen single-press row by running the real-time and base bindings through
 * super, then adding the time container and time-to-done text. It also binds the jobs, operator
 * image and initials ids again, because the single-press holder declares its own fields with those
 * names, which hide the ones set by the real-time binding. Both sets end up referring to the same
 * views.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class DevicesAdapter$IndigoDeviceSingleViewHolder_ViewBinding
    extends DevicesAdapter$IndigoDeviceRTViewHolder_ViewBinding {
  private DevicesAdapter.IndigoDeviceSingleViewHolder target;

  public DevicesAdapter$IndigoDeviceSingleViewHolder_ViewBinding(
      DevicesAdapter.IndigoDeviceSingleViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.timeView = Utils.findRequiredView(source, R.id.time_container, "field 'timeView'");
    target.textTimeToDone = Utils.findRequiredViewAsType(source, R.id.text_time_to_done, "field 'textTimeToDone'", TextView.class);
    target.jobsInQueueTextView = Utils.findRequiredViewAsType(source, R.id.print_queue_jobs_in_queue_text_view, "field 'jobsInQueueTextView'", TextView.class);
    target.pressOperatorImage = Utils.findRequiredViewAsType(source, R.id.image_printer_operator, "field 'pressOperatorImage'", ImageView.class);
    target.operatorInitials = Utils.findRequiredViewAsType(source, R.id.operator_initials, "field 'operatorInitials'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.IndigoDeviceSingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing mirrors the constructor: this class's fields go first, then super.unbind clears the
    // real-time and base fields, including the same-named hidden ones.
    target.timeView = null;
    target.textTimeToDone = null;
    target.jobsInQueueTextView = null;
    target.pressOperatorImage = null;
    target.operatorInitials = null;

    super.unbind();
  }
}
