/*
 * Connects the four views of one order row to their fields on OrderDataViewHolder, the description
 * text, the quantity text, the edit icon and the category icon. Each one must be present in the
 * row, or findRequiredView throws, and castView converts it to the field's type. unbind nulls the
 * same four fields so the holder stops referring to the row views.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.view.View;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class ProofOfDeliveryOrdersListAdapter$OrderDataViewHolder$$ViewBinder<T extends com.hp.printosmobile.presentation.modules.supplies.scanning.ProofOfDeliveryOrdersListAdapter.OrderDataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_description_text_view, "field 'orderDescriptionTV'");
    target.orderDescriptionTV = finder.castView(view, R.id.order_description_text_view, "field 'orderDescriptionTV'");
    view = finder.findRequiredView(source, R.id.order_quantity_text_view, "field 'orderQuantityTextView'");
    target.orderQuantityTextView = finder.castView(view, R.id.order_quantity_text_view, "field 'orderQuantityTextView'");
    view = finder.findRequiredView(source, R.id.edit_order_image_view, "field 'editOrderImageView'");
    target.editOrderImageView = finder.castView(view, R.id.edit_order_image_view, "field 'editOrderImageView'");
    view = finder.findRequiredView(source, R.id.category_image_view, "field 'categoryImageView'");
    target.categoryImageView = finder.castView(view, R.id.category_image_view, "field 'categoryImageView'");
  }

  @Override public void unbind(T target) {
    target.orderDescriptionTV = null;
    target.orderQuantityTextView = null;
    target.editOrderImageView = null;
    target.categoryImageView = null;
  }
}
