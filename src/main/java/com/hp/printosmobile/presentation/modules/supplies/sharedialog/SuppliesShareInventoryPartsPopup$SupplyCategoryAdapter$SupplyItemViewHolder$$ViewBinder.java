/*
 * Connects one category row's label and check mark to the view holder's fields when a row is
 * created, and clears them in unbind. The row's click handling is set by the view holder itself.
 */
package com.hp.printosmobile.presentation.modules.supplies.sharedialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class SuppliesShareInventoryPartsPopup$SupplyCategoryAdapter$SupplyItemViewHolder$$ViewBinder<T extends SuppliesShareInventoryPartsPopup.SupplyCategoryAdapter.SupplyItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supply_category_text_view, "field 'supplyCategoryTextView'");
    target.supplyCategoryTextView = (TextView) finder.castView(view, R.id.supply_category_text_view, "field 'supplyCategoryTextView'");
    view = finder.findRequiredView(source, R.id.checked_image, "field 'checkImage'");
    // checkImage is typed as a plain View, so it is assigned without a cast and only its
    // background is changed.
    target.checkImage = view;
  }

  @Override public void unbind(T target) {
    target.supplyCategoryTextView = null;
    target.checkImage = null;
  }
}
