/*
 * Connects each view field of LatexDeviceDetailsCellBuilder to its view in a source view tree, and
 * can later clear those fields again. The constructor looks up every id with findRequiredView or
 * findRequiredViewAsType. A missing id or a view of the wrong type makes the lookup throw, and the
 * error names the field. unbind nulls every field and may run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.VerticalProgressBar;

public class LatexDeviceDetailsCellBuilder_ViewBinding implements Unbinder {
  /**
   * The bound builder is kept until unbind; a null value marks the bindings as already cleared.
   */
  private LatexDeviceDetailsCellBuilder target;

  public LatexDeviceDetailsCellBuilder_ViewBinding(LatexDeviceDetailsCellBuilder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message when the view is missing or has the wrong
    // type.
    target.stateColorProgressBar = Utils.findRequiredViewAsType(source, R.id.state_color_progress_bar, "field 'stateColorProgressBar'", VerticalProgressBar.class);
    target.pressNameTextView = Utils.findRequiredViewAsType(source, R.id.press_name_text_view, "field 'pressNameTextView'", TextView.class);
    target.updateTimeTextView = Utils.findRequiredViewAsType(source, R.id.updated_time_text_view, "field 'updateTimeTextView'", TextView.class);
    target.pressImageView = Utils.findRequiredViewAsType(source, R.id.press_image_view, "field 'pressImageView'", ImageView.class);
    target.pressStateImage = Utils.findRequiredViewAsType(source, R.id.press_state_image, "field 'pressStateImage'", ImageView.class);
    target.pressStateTextView = Utils.findRequiredViewAsType(source, R.id.press_state_text_view, "field 'pressStateTextView'", TextView.class);
    target.printVolumeUnitTextView = Utils.findRequiredViewAsType(source, R.id.print_volume_unit_text_view, "field 'printVolumeUnitTextView'", TextView.class);
    target.nominatorPrintVolumeTextView = Utils.findRequiredViewAsType(source, R.id.impression_nominator_text_view, "field 'nominatorPrintVolumeTextView'", TextView.class);
    target.denominatorPrintVolumeTextView = Utils.findRequiredViewAsType(source, R.id.impression_denominator_text_view, "field 'denominatorPrintVolumeTextView'", TextView.class);
    target.todayTextView = Utils.findRequiredViewAsType(source, R.id.today_text_view, "field 'todayTextView'", TextView.class);
    // The operator layout is looked up as a plain View with no type check, matching its View
    // field.
    target.pressOperatorLayout = Utils.findRequiredView(source, R.id.press_operator_layout, "field 'pressOperatorLayout'");
    target.pressOperatorName = Utils.findRequiredViewAsType(source, R.id.press_operator_name_text_view, "field 'pressOperatorName'", TextView.class);
    target.pressOperatorImage = Utils.findRequiredViewAsType(source, R.id.image_printer_operator, "field 'pressOperatorImage'", ImageView.class);
    target.operatorInitials = Utils.findRequiredViewAsType(source, R.id.operator_initials, "field 'operatorInitials'", TextView.class);
  }

  @Override
  public void unbind() {
    LatexDeviceDetailsCellBuilder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any repeated call is caught by the check
    // above.
    this.target = null;

    target.stateColorProgressBar = null;
    target.pressNameTextView = null;
    target.updateTimeTextView = null;
    target.pressImageView = null;
    target.pressStateImage = null;
    target.pressStateTextView = null;
    target.printVolumeUnitTextView = null;
    target.nominatorPrintVolumeTextView = null;
    target.denominatorPrintVolumeTextView = null;
    target.todayTextView = null;
    target.pressOperatorLayout = null;
    target.pressOperatorName = null;
    target.pressOperatorImage = null;
    target.operatorInitials = null;
  }
}
