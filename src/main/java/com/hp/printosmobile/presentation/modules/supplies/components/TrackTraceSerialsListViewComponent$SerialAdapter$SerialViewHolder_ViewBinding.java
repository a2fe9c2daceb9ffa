/*
 * Binds the views of one part card in the serials list to its holder's fields and releases them
 * again. The constructor looks up each child by id as a required view cast to the field's type, so
 * a card layout missing one of these ids, or holding the wrong view type, fails when the holder is
 * built. unbind takes the holder reference, clears it and then nulls each field.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class TrackTraceSerialsListViewComponent$SerialAdapter$SerialViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TrackTraceSerialsListViewComponent.SerialAdapter.SerialViewHolder target;

  public TrackTraceSerialsListViewComponent$SerialAdapter$SerialViewHolder_ViewBinding(TrackTraceSerialsListViewComponent.SerialAdapter.SerialViewHolder target,
      View source) {
    this.target = target;

    target.partImageView = Utils.findRequiredViewAsType(source, R.id.part_image_view, "field 'partImageView'", ImageView.class);
    target.numberDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.number_description_text_view, "field 'numberDescriptionTextView'", TextView.class);
    target.unitsNumberTextView = Utils.findRequiredViewAsType(source, R.id.units_number_text_view, "field 'unitsNumberTextView'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow_image_view, "field 'arrow'", ImageView.class);
    // The grid is only found and typed here; SerialAdapter later gives it its own adapter, spacing
    // decoration and grid layout manager.
    target.serialsBreakDownGrid = Utils.findRequiredViewAsType(source, R.id.serials_break_down_grid_view, "field 'serialsBreakDownGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTraceSerialsListViewComponent.SerialAdapter.SerialViewHolder target = this.target;
    // A second unbind finds the reference already gone and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partImageView = null;
    target.numberDescriptionTextView = null;
    target.unitsNumberTextView = null;
    target.arrow = null;
    target.serialsBreakDownGrid = null;
  }
}
