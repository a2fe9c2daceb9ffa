/*
 * Binds the six views of one filter-list row to the fields of its view holder, and unbind clears
 * them again. Unlike the activity binding it sets no listeners, since the holder attaches its own
 * click handlers in its constructor.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SuppliesFilterItemAdapter$SuppliesFilterItemViewHolder_ViewBinding implements Unbinder {
  private SuppliesFilterItemAdapter.SuppliesFilterItemViewHolder target;

  /**
   * Takes the row's item view as the root. Each required lookup throws if its id is absent from
   * that layout.
   */
  public SuppliesFilterItemAdapter$SuppliesFilterItemViewHolder_ViewBinding(
      SuppliesFilterItemAdapter.SuppliesFilterItemViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_Layout, "field 'itemLayout'", CardView.class);
    target.selectionImage = Utils.findRequiredViewAsType(source, R.id.selection_image, "field 'selectionImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.selectedPressFamiliesLayout = Utils.findRequiredViewAsType(source, R.id.ll_selected_press_families, "field 'selectedPressFamiliesLayout'", LinearLayout.class);
    target.selectedPressFamilies = Utils.findRequiredViewAsType(source, R.id.tv_selected_press_families, "field 'selectedPressFamilies'", TextView.class);
    // The loading indicator is bound as a plain View, so no cast is applied.
    target.pressFamilyLoading = Utils.findRequiredView(source, R.id.item_press_familiy_loading, "field 'pressFamilyLoading'");
  }

  @Override
  public void unbind() {
    SuppliesFilterItemAdapter.SuppliesFilterItemViewHolder target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.selectionImage = null;
    target.itemName = null;
    target.selectedPressFamiliesLayout = null;
    target.selectedPressFamilies = null;
    target.pressFamilyLoading = null;
  }
}
