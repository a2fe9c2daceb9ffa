/*
 * Looks up the five views of one open-order row by resource ID, casts each one to its field's type
 * and stores it on the view holder. unbind clears those same five fields.
 * SuppliesOpenOrderAdapter.OpenOrderViewHolder triggers binding from its constructor, so the
 * fields are set before onBindViewHolder writes to them.
 */
package com.hp.printosmobile.presentation.modules.supplies.openorders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class SuppliesOpenOrderAdapter$OpenOrderViewHolder$$ViewBinder<T extends SuppliesOpenOrderAdapter.OpenOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the row layout has no view with that ID.
    view = finder.findRequiredView(source, R.id.order_description_text_view, "field 'orderDescriptionTV'");
    target.orderDescriptionTV = finder.castView(view, R.id.order_description_text_view, "field 'orderDescriptionTV'");
    view = finder.findRequiredView(source, R.id.transit_image_view, "field 'transitIV'");
    target.transitIV = finder.castView(view, R.id.transit_image_view, "field 'transitIV'");
    view = finder.findRequiredView(source, R.id.in_transit_text_view, "field 'inTransitTV'");
    target.inTransitTV = finder.castView(view, R.id.in_transit_text_view, "field 'inTransitTV'");
    view = finder.findRequiredView(source, R.id.order_quantity_text_view, "field 'orderQuantityTV'");
    target.orderQuantityTV = finder.castView(view, R.id.order_quantity_text_view, "field 'orderQuantityTV'");
    view = finder.findRequiredView(source, R.id.drill_down_image_view, "field 'drillDownIV'");
    target.drillDownIV = finder.castView(view, R.id.drill_down_image_view, "field 'drillDownIV'");
  }

  /**
   * The holder's viewModel field is not touched here; only the view references are cleared.
   */
  @Override public void unbind(T target) {
    target.orderDescriptionTV = null;
    target.transitIV = null;
    target.inTransitTV = null;
    target.orderQuantityTV = null;
    target.drillDownIV = null;
  }
}
