/*
 * Binds the views of the supply_proof_of_delivery_shipment_summary_header layout, whose root is a
 * LinearLayout, to typed fields. The inflate overloads build the tree and pass it to bind. bind
 * checks five text views by ID in a fixed order and throws with the first missing ID. A
 * constructed binding therefore always has every field set, with headerView pointing at the root
 * itself.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupplyProofOfDeliveryShipmentSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView contactTextView;

  /**
   * Refers to the same LinearLayout as rootView, not to a child view.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final HPTextView orderedDateTextView;

  @NonNull
  public final HPTextView orderedQuantityTextView;

  @NonNull
  public final HPTextView shipperNumberTextView;

  @NonNull
  public final HPTextView tvTrackingNumber;

  private SupplyProofOfDeliveryShipmentSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView contactTextView, @NonNull LinearLayout headerView,
      @NonNull HPTextView orderedDateTextView, @NonNull HPTextView orderedQuantityTextView,
      @NonNull HPTextView shipperNumberTextView, @NonNull HPTextView tvTrackingNumber) {
    // Reached only from bind, after the five text views were all found.
    this.rootView = rootView;
    this.contactTextView = contactTextView;
    this.headerView = headerView;
    this.orderedDateTextView = orderedDateTextView;
    this.orderedQuantityTextView = orderedQuantityTextView;
    this.shipperNumberTextView = shipperNumberTextView;
    this.tvTrackingNumber = tvTrackingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyProofOfDeliveryShipmentSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyProofOfDeliveryShipmentSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.supply_proof_of_delivery_shipment_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyProofOfDeliveryShipmentSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_text_view;
      HPTextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      // The root becomes headerView through a cast, after contact_text_view is checked and before
      // the other lookups. If the root is not a LinearLayout, this throws ClassCastException
      // before any later ID is checked.
      LinearLayout headerView = (LinearLayout) rootView;

      id = R.id.ordered_date_text_view;
      HPTextView orderedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderedDateTextView == null) {
        break missingId;
      }

      id = R.id.ordered_quantity_text_view;
      HPTextView orderedQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderedQuantityTextView == null) {
        break missingId;
      }

      id = R.id.shipper_number_text_view;
      HPTextView shipperNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (shipperNumberTextView == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number;
      HPTextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      return new SupplyProofOfDeliveryShipmentSummaryHeaderBinding((LinearLayout) rootView,
          contactTextView, headerView, orderedDateTextView, orderedQuantityTextView,
          shipperNumberTextView, tvTrackingNumber);
    }
    // Reached only through a break, with id holding the first ID not found. For a missing
    // tv_tracking_number, the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
