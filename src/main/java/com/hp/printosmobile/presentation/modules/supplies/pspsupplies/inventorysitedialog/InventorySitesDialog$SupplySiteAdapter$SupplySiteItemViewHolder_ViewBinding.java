/*
 * Wires one site row's views into its holder and releases them again. The constructor looks up the
 * site label as a TextView and the check mark as a plain View by id, and ButterKnife's required
 * lookups throw if either id is missing from the row layout. unbind clears both fields and can
 * succeed only once; a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InventorySitesDialog$SupplySiteAdapter$SupplySiteItemViewHolder_ViewBinding implements Unbinder {
  private InventorySitesDialog.SupplySiteAdapter.SupplySiteItemViewHolder target;

  public InventorySitesDialog$SupplySiteAdapter$SupplySiteItemViewHolder_ViewBinding(
      InventorySitesDialog.SupplySiteAdapter.SupplySiteItemViewHolder target, View source) {
    this.target = target;

    target.siteTextView = Utils.findRequiredViewAsType(source, R.id.site_text_view, "field 'siteTextView'", TextView.class);
    target.checkImage = Utils.findRequiredView(source, R.id.checked_image, "field 'checkImage'");
  }

  @Override
  public void unbind() {
    InventorySitesDialog.SupplySiteAdapter.SupplySiteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteTextView = null;
    target.checkImage = null;
  }
}
