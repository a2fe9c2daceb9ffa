/*
 * Binds an order row's five views to the fields of the adapter's row holder, and clears them again
 * on unbind. The holder's constructor triggers the binding, so the row layout must contain all
 * five ids. unbind may run once only, and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ProofOfDeliveryOrdersListAdapter$OrderDataViewHolder_ViewBinding implements Unbinder {
  private ProofOfDeliveryOrdersListAdapter.OrderDataViewHolder target;

  /**
   * The source is the inflated row; each lookup throws if its id is missing or not of the
   * requested type.
   */
  public ProofOfDeliveryOrdersListAdapter$OrderDataViewHolder_ViewBinding(
      ProofOfDeliveryOrdersListAdapter.OrderDataViewHolder target, View source) {
    this.target = target;

    target.orderDescriptionTV = Utils.findRequiredViewAsType(source, R.id.order_description_text_view, "field 'orderDescriptionTV'", TextView.class);
    target.orderQuantityTextView = Utils.findRequiredViewAsType(source, R.id.order_quantity_text_view, "field 'orderQuantityTextView'", TextView.class);
    target.editOrderImageView = Utils.findRequiredViewAsType(source, R.id.edit_order_image_view, "field 'editOrderImageView'", ImageView.class);
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProofOfDeliveryOrdersListAdapter.OrderDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the null check.
    this.target = null;

    target.orderDescriptionTV = null;
    target.orderQuantityTextView = null;
    target.editOrderImageView = null;
    target.categoryImageView = null;
    target.currencyTextView = null;
  }
}
