/*
 * Wires a header row's layout into its holder: bind looks up the required updated_items view and
 * stores it as the holder's text field, and unbind sets that field back to null.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class SuppliesListAdapter$HeaderViewHolder$$ViewBinder<T extends SuppliesListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.updated_items, "field 'updatedItems'");
    target.updatedItems = finder.castView(view, R.id.updated_items, "field 'updatedItems'");
  }

  @Override public void unbind(final T target) {
    target.updatedItems = null;
  }

}
