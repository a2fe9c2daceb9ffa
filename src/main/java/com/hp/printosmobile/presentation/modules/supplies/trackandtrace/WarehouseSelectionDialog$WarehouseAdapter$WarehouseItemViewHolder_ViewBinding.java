/*
 * Copies the warehouse row's name TextView into its view holder when the holder is built, and
 * clears it again on unbind. The target is nulled first, so a second unbind throws instead of
 * clearing twice.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class WarehouseSelectionDialog$WarehouseAdapter$WarehouseItemViewHolder_ViewBinding implements Unbinder {
  private WarehouseSelectionDialog.WarehouseAdapter.WarehouseItemViewHolder target;

  @UiThread
  public WarehouseSelectionDialog$WarehouseAdapter$WarehouseItemViewHolder_ViewBinding(
      WarehouseSelectionDialog.WarehouseAdapter.WarehouseItemViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the layout lacks this view or the
    // view is not a TextView.
    target.warehouseTextView = Utils.findRequiredViewAsType(source, R.id.warehouse_name_text_view, "field 'warehouseTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseSelectionDialog.WarehouseAdapter.WarehouseItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warehouseTextView = null;
  }
}
