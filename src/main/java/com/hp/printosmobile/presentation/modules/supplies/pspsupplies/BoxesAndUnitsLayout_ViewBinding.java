/*
 * Fills the view fields of BoxesAndUnitsLayout by looking up their ids under a source view, and
 * nulls them again on unbind. The one-argument constructor uses the target as its own view root.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.travijuu.numberpicker.library.NumberPicker;

public class BoxesAndUnitsLayout_ViewBinding implements Unbinder {
  private BoxesAndUnitsLayout target;

  public BoxesAndUnitsLayout_ViewBinding(BoxesAndUnitsLayout target) {
    this(target, target);
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the Utils call throw,
   * and the field name goes into the error message.
   */
  public BoxesAndUnitsLayout_ViewBinding(BoxesAndUnitsLayout target, View source) {
    this.target = target;

    target.boxesUnitsLayout = Utils.findRequiredView(source, R.id.boxes_units_layout, "field 'boxesUnitsLayout'");
    target.boxNumberPicker = Utils.findRequiredViewAsType(source, R.id.box_number_picker, "field 'boxNumberPicker'", NumberPicker.class);
    target.unitNumberPicker = Utils.findRequiredViewAsType(source, R.id.unit_number_picker, "field 'unitNumberPicker'", NumberPicker.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_text_view, "field 'totalTextView'", TextView.class);
    target.unitPerBoxTextView = Utils.findRequiredViewAsType(source, R.id.units_per_box_text_view, "field 'unitPerBoxTextView'", TextView.class);
    target.editInventoryItemUnitsAnd = Utils.findRequiredViewAsType(source, R.id.edit_inventory_item_units_and, "field 'editInventoryItemUnitsAnd'", TextView.class);
    target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tvUnits'", TextView.class);
  }

  @Override
  public void unbind() {
    BoxesAndUnitsLayout target = this.target;
    // A second unbind throws. The target reference is cleared before the fields so this binding no
    // longer holds the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxesUnitsLayout = null;
    target.boxNumberPicker = null;
    target.unitNumberPicker = null;
    target.totalTextView = null;
    target.unitPerBoxTextView = null;
    target.editInventoryItemUnitsAnd = null;
    target.tvUnits = null;
  }
}
