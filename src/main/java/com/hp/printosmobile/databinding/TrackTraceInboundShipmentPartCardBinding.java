/*
 * Binds the shipment part card layout to typed references for its text views, image views and
 * inner containers. inflate loads the layout and passes the root to bind, which finds seven
 * children by id and returns an instance holding them together with the root LinearLayout. Unlike
 * the popup bindings, no public field shares the root: cardView is a separate child found by id.
 * An absent child stops bind with a NullPointerException naming the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceInboundShipmentPartCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView boxUnitTextView;

  /**
   * Found by id beneath the root rather than cast from the root itself.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView editButton;

  /**
   * Also found by id beneath the root; it is a separate view from both the root and cardView.
   */
  @NonNull
  public final LinearLayout otherHeader;

  @NonNull
  public final ImageView partImageView;

  @NonNull
  public final HPTextView partNumberAndDescription;

  @NonNull
  public final ImageView statusIcon;

  private TrackTraceInboundShipmentPartCardBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView boxUnitTextView, @NonNull LinearLayout cardView,
      @NonNull ImageView editButton, @NonNull LinearLayout otherHeader,
      @NonNull ImageView partImageView, @NonNull HPTextView partNumberAndDescription,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.boxUnitTextView = boxUnitTextView;
    this.cardView = cardView;
    this.editButton = editButton;
    this.otherHeader = otherHeader;
    this.partImageView = partImageView;
    this.partNumberAndDescription = partNumberAndDescription;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceInboundShipmentPartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceInboundShipmentPartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; the root is attached by addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.track_trace_inbound_shipment_part_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceInboundShipmentPartCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The seven lookups run in declaration order and stop at the first null, leaving that id in
    // id. For example, if edit_button and status_icon are both missing, the message names
    // edit_button, because status_icon is never reached.
    missingId: {
      id = R.id.box_unit_text_view;
      HPTextView boxUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (boxUnitTextView == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.other_header;
      LinearLayout otherHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherHeader == null) {
        break missingId;
      }

      id = R.id.part_image_view;
      ImageView partImageView = ViewBindings.findChildViewById(rootView, id);
      if (partImageView == null) {
        break missingId;
      }

      id = R.id.part_number_and_description;
      HPTextView partNumberAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (partNumberAndDescription == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a non-LinearLayout root that
      // holds them fails with ClassCastException instead of the missing-view message.
      return new TrackTraceInboundShipmentPartCardBinding((LinearLayout) rootView, boxUnitTextView,
          cardView, editButton, otherHeader, partImageView, partNumberAndDescription, statusIcon);
    }
    // Only a break gets here, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
