/*
 * Binds the header holder's updatedItems field to the row's updated_items TextView and clears it
 * again on unbind, so that the holder no longer references the view.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SuppliesListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SuppliesListAdapter.HeaderViewHolder target;

  @UiThread
  public SuppliesListAdapter$HeaderViewHolder_ViewBinding(SuppliesListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the row has no updated_items view or that
    // view is not a TextView.
    target.updatedItems = Utils.findRequiredViewAsType(source, R.id.updated_items, "field 'updatedItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuppliesListAdapter.HeaderViewHolder target = this.target;
    // Unbinding is allowed once. The target is nulled on the first call, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatedItems = null;
  }
}
