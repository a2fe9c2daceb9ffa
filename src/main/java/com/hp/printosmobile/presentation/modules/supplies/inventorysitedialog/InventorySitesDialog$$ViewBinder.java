/*
 * Connects InventorySitesDialog to its layout. bind finds the site list, its scroll view and the
 * cancel button by id, casts them to their widget types and stores them in the dialog's fields. It
 * then attaches debounced click listeners that forward the cancel and OK buttons to
 * onCancelButtonClicked and onOkButtonClicked. unbind clears the three fields and leaves the
 * listeners in place.
 */
package com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;

public class InventorySitesDialog$$ViewBinder<T extends InventorySitesDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inventory_sites_list, "field 'inventorySitesList'");
    target.inventorySitesList = finder.<RecyclerView>castView(view, R.id.inventory_sites_list, "field 'inventorySitesList'");
    view = finder.findRequiredView(source, R.id.inventory_sites_scroll_view, "field 'inventorySitesScrollView'");
    target.inventorySitesScrollView = finder.<ScrollView>castView(view, R.id.inventory_sites_scroll_view, "field 'inventorySitesScrollView'");
    // One lookup serves both the cancelButton field and its click listener, so the description
    // names both and a missing id reports the two together.
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = finder.<HPButton>castView(view, R.id.cancel_button, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.inventorySitesList = null;
    target.inventorySitesScrollView = null;
    target.cancelButton = null;
  }
}
