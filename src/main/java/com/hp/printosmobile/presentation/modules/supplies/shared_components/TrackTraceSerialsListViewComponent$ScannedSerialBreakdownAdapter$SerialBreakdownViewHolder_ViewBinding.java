/*
 * Attaches a SerialBreakdownViewHolder's four view fields to the matching views in one serial grid
 * row at construction, and unbind nulls them all. Each lookup searches the row view passed in, and
 * the AsType form also casts the found view to the named class.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class TrackTraceSerialsListViewComponent$ScannedSerialBreakdownAdapter$SerialBreakdownViewHolder_ViewBinding implements Unbinder {
  private TrackTraceSerialsListViewComponent.ScannedSerialBreakdownAdapter.SerialBreakdownViewHolder target;

  @UiThread
  public TrackTraceSerialsListViewComponent$ScannedSerialBreakdownAdapter$SerialBreakdownViewHolder_ViewBinding(TrackTraceSerialsListViewComponent.ScannedSerialBreakdownAdapter.SerialBreakdownViewHolder target,
      View source) {
    this.target = target;

    // unitX1 stays a plain View because the adapter only switches its visibility.
    target.unitX1 = Utils.findRequiredView(source, R.id.unit_x_1, "field 'unitX1'");
    target.partImageView = Utils.findRequiredViewAsType(source, R.id.part_image_view, "field 'partImageView'", ImageView.class);
    target.serialNumberTextView = Utils.findRequiredViewAsType(source, R.id.serial_number_text_view, "field 'serialNumberTextView'", TextView.class);
    target.numberOfUnitsTextView = Utils.findRequiredViewAsType(source, R.id.number_of_units_text_view, "field 'numberOfUnitsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTraceSerialsListViewComponent.ScannedSerialBreakdownAdapter.SerialBreakdownViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitX1 = null;
    target.partImageView = null;
    target.serialNumberTextView = null;
    target.numberOfUnitsTextView = null;
  }
}
