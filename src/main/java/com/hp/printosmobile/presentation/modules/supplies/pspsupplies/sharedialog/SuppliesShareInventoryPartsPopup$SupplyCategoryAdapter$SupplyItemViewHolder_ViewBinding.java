/*
 * Wires one category row's views to its view holder: the constructor finds the text view and check
 * image inside the row view and stores them in the holder's fields, and unbind sets them back to
 * null. Both lookups are required ones, so a row layout lacking either id fails while the holder
 * is being built.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.sharedialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SuppliesShareInventoryPartsPopup$SupplyCategoryAdapter$SupplyItemViewHolder_ViewBinding implements Unbinder {
  private SuppliesShareInventoryPartsPopup.SupplyCategoryAdapter.SupplyItemViewHolder target;

  public SuppliesShareInventoryPartsPopup$SupplyCategoryAdapter$SupplyItemViewHolder_ViewBinding(
      SuppliesShareInventoryPartsPopup.SupplyCategoryAdapter.SupplyItemViewHolder target,
      View source) {
    this.target = target;

    target.supplyCategoryTextView = Utils.findRequiredViewAsType(source, R.id.check_box_text_view, "field 'supplyCategoryTextView'", TextView.class);
    target.checkImage = Utils.findRequiredView(source, R.id.checked_image, "field 'checkImage'");
  }

  @Override
  public void unbind() {
    SuppliesShareInventoryPartsPopup.SupplyCategoryAdapter.SupplyItemViewHolder target = this.target;
    // unbind works once per binding; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplyCategoryTextView = null;
    target.checkImage = null;
  }
}
