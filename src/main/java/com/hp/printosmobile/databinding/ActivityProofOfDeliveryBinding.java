/*
 * Maps the views of the activity_proof_of_delivery layout to typed fields, using the same flow as
 * ActivityProfilePersonaBinding. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and passes the root to bind. bind looks up each required child in turn, wraps
 * the toolbar subtree in a SimpleToolbarBinding, and builds the instance only when all lookups
 * succeed; otherwise it throws an exception naming the first missing ID.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityProofOfDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeShipmentButtonLayout;

  @NonNull
  public final HPTextView confirmShipmentButton;

  @NonNull
  public final LinearLayout confirmShipmentButtonLayout;

  @NonNull
  public final RecyclerView dataOrderList;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView notReceivedButton;

  @NonNull
  public final HPTextView receivedButton;

  /**
   * A nested binding for the included toolbar layout, not a view; bind creates it from the view
   * found under toolbar_layout.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, and every field is therefore non-null.
   */
  private ActivityProofOfDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeShipmentButtonLayout, @NonNull HPTextView confirmShipmentButton,
      @NonNull LinearLayout confirmShipmentButtonLayout, @NonNull RecyclerView dataOrderList,
      @NonNull ProgressBar loadingIndicator, @NonNull HPTextView notReceivedButton,
      @NonNull HPTextView receivedButton, @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.closeShipmentButtonLayout = closeShipmentButtonLayout;
    this.confirmShipmentButton = confirmShipmentButton;
    this.confirmShipmentButtonLayout = confirmShipmentButtonLayout;
    this.dataOrderList = dataOrderList;
    this.loadingIndicator = loadingIndicator;
    this.notReceivedButton = notReceivedButton;
    this.receivedButton = receivedButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofOfDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProofOfDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the value returned here; a given parent only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_proof_of_delivery, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast; the lookups run in field order and stop at
   * the first absent view.
   */
  @NonNull
  public static ActivityProofOfDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_shipment_button_layout;
      LinearLayout closeShipmentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeShipmentButtonLayout == null) {
        break missingId;
      }

      id = R.id.confirm_shipment_button;
      HPTextView confirmShipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmShipmentButton == null) {
        break missingId;
      }

      id = R.id.confirm_shipment_button_layout;
      LinearLayout confirmShipmentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmShipmentButtonLayout == null) {
        break missingId;
      }

      id = R.id.data_order_list;
      RecyclerView dataOrderList = ViewBindings.findChildViewById(rootView, id);
      if (dataOrderList == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.not_received_button;
      HPTextView notReceivedButton = ViewBindings.findChildViewById(rootView, id);
      if (notReceivedButton == null) {
        break missingId;
      }

      id = R.id.received_button;
      HPTextView receivedButton = ViewBindings.findChildViewById(rootView, id);
      if (receivedButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View and turned into a SimpleToolbarBinding only after the null check.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Reached only after all eight lookups have succeeded.
      return new ActivityProofOfDeliveryBinding((LinearLayout) rootView, closeShipmentButtonLayout,
          confirmShipmentButton, confirmShipmentButtonLayout, dataOrderList, loadingIndicator,
          notReceivedButton, receivedButton, binding_toolbarLayout);
    }
    // id still holds the ID of the failed lookup. For example, if only loading_indicator is
    // absent, the message names that resource and the three later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
