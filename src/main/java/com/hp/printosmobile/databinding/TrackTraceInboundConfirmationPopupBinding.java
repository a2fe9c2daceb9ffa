/*
 * Binds the inbound confirmation popup layout to typed view references. inflate loads the layout
 * and passes its root to bind. bind casts that root to the content layout, finds the button, the
 * text views and the serial gallery by id, and returns an instance holding them. getRoot returns
 * the outer RelativeLayout, which is the same object as contentLayout. Any absent child stops bind
 * with a NullPointerException naming that child's id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceInboundConfirmationPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final HPTextView receivedTextView;

  @NonNull
  public final ScannedSerialsGallery scannedSerialsGallery;

  @NonNull
  public final HPTextView shipmentNumberTextView;

  private TrackTraceInboundConfirmationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull HPTextView okButton,
      @NonNull HPTextView receivedTextView, @NonNull ScannedSerialsGallery scannedSerialsGallery,
      @NonNull HPTextView shipmentNumberTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.receivedTextView = receivedTextView;
    this.scannedSerialsGallery = scannedSerialsGallery;
    this.shipmentNumberTextView = shipmentNumberTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceInboundConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceInboundConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; attaching happens through
    // addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.track_trace_inbound_confirmation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceInboundConfirmationPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Children are checked in declaration order and the first null ends the block. If ok_button
    // and scanned_serials_gallery are both absent, the message names ok_button.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child exists. That exit leaves before id is ever read.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.received_text_view;
      HPTextView receivedTextView = ViewBindings.findChildViewById(rootView, id);
      if (receivedTextView == null) {
        break missingId;
      }

      id = R.id.scanned_serials_gallery;
      ScannedSerialsGallery scannedSerialsGallery = ViewBindings.findChildViewById(rootView, id);
      if (scannedSerialsGallery == null) {
        break missingId;
      }

      id = R.id.shipment_number_text_view;
      HPTextView shipmentNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (shipmentNumberTextView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so it and contentLayout hold one
      // view.
      return new TrackTraceInboundConfirmationPopupBinding((RelativeLayout) rootView,
          contentLayout, okButton, receivedTextView, scannedSerialsGallery, shipmentNumberTextView);
    }
    // Reached only by a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
