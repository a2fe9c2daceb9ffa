/*
 * Fills a site row's holder: bind finds the site name text view and the check mark view inside the
 * row passed as source and stores them in the holder, and unbind sets both fields back to null.
 */
package com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class InventorySitesDialog$SupplySiteAdapter$SupplySiteItemViewHolder$$ViewBinder<T extends InventorySitesDialog.SupplySiteAdapter.SupplySiteItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.site_text_view, "field 'siteTextView'");
    target.siteTextView = finder.<TextView>castView(view, R.id.site_text_view, "field 'siteTextView'");
    view = finder.findRequiredView(source, R.id.checked_image, "field 'checkImage'");
    target.checkImage = view;
  }

  @Override
  public void unbind(T target) {
    target.siteTextView = null;
    target.checkImage = null;
  }
}
