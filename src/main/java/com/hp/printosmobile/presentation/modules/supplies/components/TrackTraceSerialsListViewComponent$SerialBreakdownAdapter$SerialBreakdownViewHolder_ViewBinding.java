/*
 * Connects the four child views of one serial tile in the breakdown grid to its holder's fields
 * and releases them. Each lookup is by id and required, so a tile layout without one of these ids
 * fails when the holder is built. unbind clears the holder reference and then each field, and
 * throws if called again.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class TrackTraceSerialsListViewComponent$SerialBreakdownAdapter$SerialBreakdownViewHolder_ViewBinding implements Unbinder {
  private TrackTraceSerialsListViewComponent.SerialBreakdownAdapter.SerialBreakdownViewHolder target;

  public TrackTraceSerialsListViewComponent$SerialBreakdownAdapter$SerialBreakdownViewHolder_ViewBinding(TrackTraceSerialsListViewComponent.SerialBreakdownAdapter.SerialBreakdownViewHolder target,
      View source) {
    this.target = target;

    // unitX1 is looked up as a plain View with no cast, because the holder declares it only as
    // View.
    target.unitX1 = Utils.findRequiredView(source, R.id.unit_x_1, "field 'unitX1'");
    target.partImageView = Utils.findRequiredViewAsType(source, R.id.part_image_view, "field 'partImageView'", ImageView.class);
    target.serialNumberTextView = Utils.findRequiredViewAsType(source, R.id.serial_number_text_view, "field 'serialNumberTextView'", TextView.class);
    target.numberOfUnitsTextView = Utils.findRequiredViewAsType(source, R.id.number_of_units_text_view, "field 'numberOfUnitsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTraceSerialsListViewComponent.SerialBreakdownAdapter.SerialBreakdownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.unitX1 = null;
    target.partImageView = null;
    target.serialNumberTextView = null;
    target.numberOfUnitsTextView = null;
  }
}
