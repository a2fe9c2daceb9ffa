/*
 * Fills a shipment row holder's description, quantity and state-icon fields from the row view by
 * id. Every view is required, and unbind clears those fields once.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.closeshipments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class OpenShipmentsListAdapter$ShipperViewHolder_ViewBinding implements Unbinder {
  private OpenShipmentsListAdapter.ShipperViewHolder target;

  @UiThread
  public OpenShipmentsListAdapter$ShipperViewHolder_ViewBinding(
      OpenShipmentsListAdapter.ShipperViewHolder target, View source) {
    this.target = target;

    target.orderDescriptionTV = Utils.findRequiredViewAsType(source, R.id.order_description_text_view, "field 'orderDescriptionTV'", TextView.class);
    target.orderQuantityTextView = Utils.findRequiredViewAsType(source, R.id.order_quantity_text_view, "field 'orderQuantityTextView'", TextView.class);
    target.stateImageView = Utils.findRequiredViewAsType(source, R.id.state_image_view, "field 'stateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpenShipmentsListAdapter.ShipperViewHolder target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDescriptionTV = null;
    target.orderQuantityTextView = null;
    target.stateImageView = null;
  }
}
