/*
 * Binds the track_trace_shipments_card layout, whose root is a CardView, to a
 * ScannedSerialsGallery and two HPTextViews. Both inflate overloads finish in bind, which resolves
 * the three children in declaration order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceShipmentsCardBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind requires the inflated root to be
   * one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ScannedSerialsGallery scannedSerialsGallery;

  @NonNull
  public final HPTextView shipmentNumber;

  @NonNull
  public final HPTextView updatedDate;

  private TrackTraceShipmentsCardBinding(@NonNull CardView rootView,
      @NonNull ScannedSerialsGallery scannedSerialsGallery, @NonNull HPTextView shipmentNumber,
      @NonNull HPTextView updatedDate) {
    this.rootView = rootView;
    this.scannedSerialsGallery = scannedSerialsGallery;
    this.shipmentNumber = shipmentNumber;
    this.updatedDate = updatedDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceShipmentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceShipmentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.track_trace_shipments_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceShipmentsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.scanned_serials_gallery;
      // findChildViewById returns a generic View type, so a view with this id that is not a
      // ScannedSerialsGallery fails with ClassCastException on assignment rather than being
      // reported missing.
      ScannedSerialsGallery scannedSerialsGallery = ViewBindings.findChildViewById(rootView, id);
      if (scannedSerialsGallery == null) {
        break missingId;
      }

      id = R.id.shipment_number;
      HPTextView shipmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (shipmentNumber == null) {
        break missingId;
      }

      id = R.id.updated_date;
      HPTextView updatedDate = ViewBindings.findChildViewById(rootView, id);
      if (updatedDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CardView.
      return new TrackTraceShipmentsCardBinding((CardView) rootView, scannedSerialsGallery,
          shipmentNumber, updatedDate);
    }
    // For example, a layout lacking updated_date passes the first two lookups, breaks at the
    // third, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
