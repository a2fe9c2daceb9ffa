/*
 * Attaches a part card holder's seven view fields to the views in its card layout when the holder
 * is built, and unbind releases them. The holder then uses these fields for the card header, the
 * quantity texts, the expand arrow and the nested serials grid.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TrackTraceSerialsListViewComponent$ShipmentSerialItemViewHolder_ViewBinding implements Unbinder {
  private TrackTraceSerialsListViewComponent.ShipmentSerialItemViewHolder target;

  @UiThread
  public TrackTraceSerialsListViewComponent$ShipmentSerialItemViewHolder_ViewBinding(TrackTraceSerialsListViewComponent.ShipmentSerialItemViewHolder target,
      View source) {
    this.target = target;

    // The header is bound as a ViewGroup because it serves as the card's tap target rather than as
    // a text or image view.
    target.partInfoHeader = Utils.findRequiredViewAsType(source, R.id.ll_part_info_header, "field 'partInfoHeader'", ViewGroup.class);
    target.partImageView = Utils.findRequiredViewAsType(source, R.id.part_image_view, "field 'partImageView'", ImageView.class);
    target.numberDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.number_description_text_view, "field 'numberDescriptionTextView'", TextView.class);
    target.unitsNumberTextView = Utils.findRequiredViewAsType(source, R.id.units_number_text_view, "field 'unitsNumberTextView'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow_image_view, "field 'arrow'", ImageView.class);
    target.tvScannedQty = Utils.findRequiredViewAsType(source, R.id.tv_scanned_qty, "field 'tvScannedQty'", HPTextView.class);
    // The nested grid is a RecyclerView whose adapter and layout manager are set later, in the
    // holder's bind.
    target.serialsBreakDownGrid = Utils.findRequiredViewAsType(source, R.id.serials_break_down_grid_view, "field 'serialsBreakDownGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTraceSerialsListViewComponent.ShipmentSerialItemViewHolder target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partInfoHeader = null;
    target.partImageView = null;
    target.numberDescriptionTextView = null;
    target.unitsNumberTextView = null;
    target.arrow = null;
    target.tvScannedQty = null;
    target.serialsBreakDownGrid = null;
  }
}
