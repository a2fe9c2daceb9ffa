/*
 * Extends the base Indigo binding with the real-time row views: the state label and its layout,
 * impression count, jobs line, and operator photo and initials. The constructor runs the base
 * binding first and then looks up its own six ids in the same source view. Unbind nulls its own
 * fields before delegating to the base unbind, so a holder is fully cleared only after the whole
 * chain has run.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class DevicesAdapter$IndigoDeviceRTViewHolder_ViewBinding
    extends DevicesAdapter$IndigoDeviceBaseViewHolder_ViewBinding {
  /**
   * Kept as the narrower holder type so the six real-time fields can be set without a cast; the
   * base class keeps its own reference to the same object.
   */
  private DevicesAdapter.IndigoDeviceRTViewHolder target;

  public DevicesAdapter$IndigoDeviceRTViewHolder_ViewBinding(
      DevicesAdapter.IndigoDeviceRTViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.deviceStateTextView = Utils.findRequiredViewAsType(source, R.id.text_printing_state, "field 'deviceStateTextView'", TextView.class);
    target.deviceStateLayout = Utils.findRequiredViewAsType(source, R.id.text_printing_state_layout, "field 'deviceStateLayout'", RelativeLayout.class);
    target.printingVolumeNominatorTextView = Utils.findRequiredViewAsType(source, R.id.impression_nominator_text_view, "field 'printingVolumeNominatorTextView'", TextView.class);
    target.jobsInQueueTextView = Utils.findRequiredViewAsType(source, R.id.print_queue_jobs_in_queue_text_view, "field 'jobsInQueueTextView'", TextView.class);
    target.pressOperatorImage = Utils.findRequiredViewAsType(source, R.id.image_printer_operator, "field 'pressOperatorImage'", ImageView.class);
    target.operatorInitials = Utils.findRequiredViewAsType(source, R.id.operator_initials, "field 'operatorInitials'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.IndigoDeviceRTViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this class's reference is cleared here; the base class reference is still set, so the
    // super.unbind call below does not throw.
    this.target = null;

    target.deviceStateTextView = null;
    target.deviceStateLayout = null;
    target.printingVolumeNominatorTextView = null;
    target.jobsInQueueTextView = null;
    target.pressOperatorImage = null;
    target.operatorInitials = null;

    super.unbind();
  }
}
